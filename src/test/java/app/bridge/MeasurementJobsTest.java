/*
 * Exercises ChannelHandler over measurement objects. It covers parsing a consent character,
 * registering each event listener on a remote service once, and routing log lines by level and
 * origin. It also covers logging events with or without an app id, and storing an event URI whose
 * upload waits for an expiry. Work that must run on the runtime's scheduler is submitted there and
 * awaited with get. Outcomes are read back from ShadowLog or from runtime fields.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.OnEventListener;
import analytics.RemoteMeasurement;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementClient;
import java.util.List;
import measurement.AnalyticsRuntime;
import measurement.AnalyticsService;
import measurement.ConsentStatus;
import measurement.Flags;
import measurement.LogForwarder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    /**
     * One runtime per test instance; its scheduler, events and preferences are where results are
     * checked.
     */
    private final AnalyticsRuntime runtime = new AnalyticsRuntime(RuntimeEnvironment.getApplication());

    // A line as logcat writes it, e.g. "W/tag: message".
    private static boolean logged(String line) {
        // The item's type picks the level letter from the string, and the whole formatted line
        // must match exactly.
        return ShadowLog.getLogs().stream().anyMatch(i -> line.equals("--VDIWE".charAt(i.type) + "/" + i.tag + ": " + i.msg));
    }

    /**
     * Only the single character 1 gives GRANTED; null and a longer string both fall back to
     * UNINITIALIZED.
     */
    @Test
    public void fromSingleChar() {
        assertEquals(ConsentStatus.GRANTED, ChannelHandler.fromSingleChar("1").target);
        assertEquals(ConsentStatus.UNINITIALIZED, ChannelHandler.fromSingleChar(null).target);
        assertEquals(ConsentStatus.UNINITIALIZED, ChannelHandler.fromSingleChar("11").target);
    }

    @Test
    public void addOnEventListener() throws Exception {
        MeasurementClient client = new MeasurementClient();
        // A service stub whose first registration checks the calling thread, so that registration
        // passes only on the scheduler's worker.
        client.service = new RemoteMeasurement() {
            @Override
            public void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException {
                // Fails off the worker at first.
                if (listeners.isEmpty()) {
                    client.scheduler.checkOnThread();
                }
                super.registerOnMeasurementEventListener(listener);
            }
        };
        ChannelHandler handler = new ChannelHandler(client, 0);
        OnEventListener first = new OnEventListener() {};
        handler.addOnEventListener(first);
        // Blocks until an empty task queued on the scheduler has run.
        client.scheduler.submit(() -> {}).get();
        handler.addOnEventListener(new OnEventListener() {});
        handler.addOnEventListener(first);
        // The client keeps pairs whose second element is what reached the service. Equal lists
        // mean each distinct listener was registered once, in order.
        assertEquals(client.listeners.stream().map(p -> ((Pair) p).second).toList(), client.service.listeners);
        // Adding first a second time is refused with this warning.
        assertTrue(logged("W/FA: OnEventListener already registered."));
    }

    /**
     * Each row holds a level, an origin flag, the arguments and the expected log line.
     */
    @Test
    public void dispatchEvent() {
        ChannelHandler handler = new ChannelHandler(new LogForwarder(runtime), 0);
        Object[][] cases = {
            {1, false, List.of(), "D/FA: e"}, {3, false, List.of(1), "I/FA: e: 1"}, {4, false, List.of(1, 2), "V/FA: e: 1, 2"},
            {2, true, List.of(1, 2, 3), "E/FA-SVC: e: 1, 2, 3"}, {2, false, List.of(1, 2, 3, 4), "E/FA-Monitor: e"},
            {2, null, List.of(), "E/FA: e"}, {5, true, List.of(), "W/FA-SVC: e"}, {5, false, List.of(), "W/FA-Monitor: e"},
            {5, null, List.of(), "W/FA: e"}};
        for (Object[] c : cases) {
            // The flag becomes two booleans: the first is true only for TRUE, the second only for
            // null. So TRUE routes to FA-SVC, false to FA-Monitor and null to FA, as the level 2
            // and 5 rows show.
            handler.dispatchEvent((int) c[0], "e", (List) c[2], c[1] == Boolean.TRUE, c[1] == null);
            // Arguments follow a colon and are joined with commas, and none appear when the list
            // is empty. The four-argument row expects only the message.
            assertTrue(logged((String) c[3]));
        }
    }

    /**
     * An event with no app id is reported as an error log, while the events that are stored are
     * read back as origin plus name.
     */
    @Test
    public void logEvent() throws Exception {
        Bundle bundle = new Bundle();
        // Built from the runtime's event store with 10.
        ChannelHandler client = new ChannelHandler(runtime.events, 10);
        client.logEvent("", "e", bundle);
        ChannelHandler service = new ChannelHandler(new AnalyticsService(runtime), 0);
        service.logEvent("", "lost", bundle);
        service.logEvent("app", "e", bundle);
        runtime.scheduler.submit(() -> {}).get();
        // With an empty app id the service logs the lost event by name as an error.
        assertTrue(logged("E/FA: AppId not known when logging event: lost"));
        // Only two events reach the store across the three calls, auto_err first and then appe.
        assertEquals(List.of("auto_err", "appe"), runtime.events.logged.stream().map(e -> e.origin() + e.name()).toList());
    }

    /**
     * sendEventUri must run on the scheduler. A query with no parameters stores nothing, while an
     * empty query with parameters stores auto?k=v, which then waits out the expiry before upload.
     */
    @Test
    public void sendEventUri() throws Exception {
        ChannelHandler handler = new ChannelHandler(runtime, 0);
        Bundle params = new Bundle();
        params.putString("k", "v");
        // Called from the test thread, it throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> handler.sendEventUri("", params));
        runtime.scheduler.submit(() -> handler.sendEventUri("q", new Bundle())).get();
        assertFalse(handler.hasPendingData() || handler.shouldUpload());
        runtime.scheduler.submit(() -> handler.sendEventUri("", params)).get();
        assertEquals("auto?k=v", runtime.preferences.eventUri.getString());
        // Data is pending, but the fresh timestamp still holds back the upload.
        assertTrue(handler.hasPendingData() && !handler.shouldUpload());
        // Back-dating the stored time by the default expiry plus 9 ms makes the URI older than the
        // expiry, so shouldUpload turns true.
        runtime.preferences.eventUriTime.set(System.currentTimeMillis() - Flags.eventUriExpiry.defaultValue - 9);
        assertTrue(handler.shouldUpload());
    }
}
