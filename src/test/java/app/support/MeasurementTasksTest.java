/*
 * Tests the measurement jobs that TaskRunnable runs against the measurement runtime: install
 * referrer lookups, setting the event hook, resetting data, reporting the current screen, and
 * finishing a scheduler job. Each test builds a TaskRunnable from a target, a payload and, where
 * needed, a numeric type. It then runs the task either directly or on the runtime's worker through
 * onWorker. Results are checked on the objects the job touched, such as the referrer client, the
 * frontend, RemoteMeasurement, the ServiceClient timeout and the "FA" log tag.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.AppMetadata;
import analytics.InstallReferrerClient;
import analytics.MeasurementJobService;
import analytics.MeasurementRuntime;
import analytics.ReferrerBinder;
import analytics.RemoteMeasurement;
import analytics.ScreenInfo;
import analytics.ServiceClient;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import embedding.ServiceBinding;
import hooks.EventHook;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own runtime,
     * worker, frontend and log state.
     */
    private final MeasurementRuntime runtime = new MeasurementRuntime(RuntimeEnvironment.getApplication());

    /**
     * Runs the task on the runtime's worker thread and blocks until it ends. It returns null on
     * success, or the message of the exception that caused the failure, so tests can compare error
     * text directly.
     */
    private String onWorker(Runnable task) throws Exception {
        try {
            runtime.worker.submit(task).get();
            return null;
        } catch (Exception e) {
            return e.getCause().getMessage();
        }
    }

    /**
     * The binder only knows the package "known", whose referrer bundle holds "utm_source=store". A
     * lookup for any other package gets a null bundle back from ReferrerBinder. The client is
     * passed both as the target and as the payload, which is why the test can read it back from
     * payload.
     */
    private TaskRunnable askReferrer(String pkg) {
        InstallReferrerClient client = new InstallReferrerClient(runtime.frontend, pkg);
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", "utm_source=store");
        return new TaskRunnable(client, new InstallReferrerServiceProxy(new ReferrerBinder(Map.of("known", referrer))), client);
    }

    @Test
    public void installReferrer() throws Exception {
        // Running the lookup on the test thread instead of the worker is expected to fail the
        // worker-thread check with this exact message.
        assertEquals("Call expected from worker thread", assertThrows(IllegalStateException.class, askReferrer("known")::run).getMessage());
        TaskRunnable known = askReferrer("known");
        assertNull(onWorker(known));
        assertEquals("utm_source=store", ((InstallReferrerClient) known.payload).referrer.getString("install_referrer"));
        // A lookup that succeeds must write nothing under the "FA" tag, which MeasurementLog uses
        // for its warnings.
        assertTrue(ShadowLog.getLogsForTag("FA").isEmpty());
        // "other" is not in the binder's map, so the reply carries a null bundle, and the job is
        // expected to log this warning instead of throwing.
        onWorker(askReferrer("other"));
        assertEquals("Install Referrer Service returned a null response", ShadowLog.getLogsForTag("FA").get(0).msg);
    }

    @Test
    public void eventHookSetOnlyOverNone() throws Exception {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(runtime);
        EventHook hook = new EventHook() {};
        // Type 2 installs an event hook. Setting the same hook again is accepted (null result),
        // while a different hook is rejected and the first one stays in place.
        onWorker(new TaskRunnable(hook, service, 2));
        assertNull(onWorker(new TaskRunnable(hook, service, 2)));
        assertEquals("EventInterceptor already set.", onWorker(new TaskRunnable(new EventHook() {}, service, 2)));
        assertEquals(hook, runtime.frontend.eventHook);
    }

    @Test
    public void resetDataAndCurrentScreen() {
        RemoteMeasurement remote = new RemoteMeasurement();
        ServiceClient client = new ServiceClient(runtime, remote);
        AppMetadata metadata = new AppMetadata();
        // Type 3 with an AppMetadata payload is expected to hand the metadata to resetData and
        // then arm the idle timeout on the client.
        new TaskRunnable(metadata, client, 3).run();
        assertTrue(remote.data == metadata && client.timeout != null);
        // A null ScreenInfo still reaches setCurrentScreen, but as a screen with no name, which
        // clears the reported screen.
        new TaskRunnable(client, (ScreenInfo) null).run();
        assertNull(remote.screen.screenName);
        new TaskRunnable(client, new ScreenInfo(7, "Home", "Main")).run();
        // The reported package is expected to be the app context's own package name, not a value
        // taken from the ScreenInfo.
        assertTrue(remote.screen.screenId == 7 && remote.screenPackage.equals(runtime.context.getPackageName()));
        assertTrue(client.timeout != null);
    }

    @Test
    public void timeoutRestartsAfterResetFailureOnly() {
        RemoteMeasurement dead = new RemoteMeasurement();
        // A dead RemoteMeasurement throws DeadObjectException from every call, so each job below
        // fails on the remote side.
        dead.dead = true;
        ServiceClient client = new ServiceClient(runtime, dead);
        new TaskRunnable(client, (ScreenInfo) null).run();
        // A failed screen update must leave the timeout unarmed.
        assertNull(client.timeout);
        // A failed resetData still arms the timeout.
        new TaskRunnable(new AppMetadata(), client, 3).run();
        assertTrue(client.timeout != null);
    }

    @Test
    public void finishJob() {
        MeasurementJobService jobService = Robolectric.setupService(MeasurementJobService.class);
        // Type 5 with a ServiceBinding target and no payload finishes the job.
        // MeasurementJobService.finishJob calls jobFinished, and the Robolectric shadow records
        // that call.
        new TaskRunnable(new ServiceBinding(jobService), null, 5).run();
        assertTrue(Shadows.shadowOf(jobService).getIsJobFinished());
    }
}
