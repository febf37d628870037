package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import androidx.lifecycle.C_2;
import androidx.lifecycle.Q_2;
import app.support.TwoSchemaEncoder;
import concurrent.Completer;
import datastore.Data;
import datastore.Final;
import datastore.ReadException;
import datastore.UnInitialized;
import futures.FutureChain;
import futures.ListFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonValueObjectEncoder;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.PendingResult;
import stdlib.Unit;
import support.Settings;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class StateJobsTest {

    private static String encode(boolean ignoreNulls, Object value) {
        JsonDataEncoder encoder = new JsonDataEncoder(TwoSchemaEncoder.INSTANCE, ignoreNulls);
        encoder.objectEncoders.put(Point.class, (v, c) -> ((JsonValueObjectEncoder) c).add("x", ((Point) v).x).add("y", null));
        encoder.valueEncoders.put(StringBuilder.class, (v, c) -> ((JsonValueObjectEncoder) c).encode(v.toString()));
        return new ChannelHandler(encoder, 0).encodeToString(value);
    }

    @Test
    public void encodeToStringWritesJsonThroughEncoders() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", List.of(1.5, true, "s"));
        map.put("b", new int[] {2});
        map.put("n", null);
        map.put("p", new Point(1, 2));
        map.put("v", new StringBuilder("t"));
        assertEquals("{\"a\":[1.5,true,\"s\"],\"b\":[2],\"n\":null,\"p\":{\"x\":1},\"v\":\"t\"}", encode(true, map));
        assertEquals("{\"x\":1,\"y\":null}", encode(false, new Point(1, 2)));
        assertEquals("null", encode(true, null));
        assertThrows(UnsupportedOperationException.class, () -> encode(true, new Object()));
    }

    @Test
    public void stateFlowMergesAndCollects() {
        ChannelHandler handler = new ChannelHandler(99);
        assertSame(UnInitialized.INSTANCE, handler.getState());
        Data data3 = new Data("a", 3);
        handler.updateState(data3);
        assertSame(data3, handler.getState());
        handler.updateState(new Data("b", 3));
        assertSame(data3, handler.getState());
        List<Object> seen = new ArrayList<>();
        assertSame(Unit.INSTANCE, handler.collect((v, c) -> seen.add(v), null));
        assertEquals(List.of("a"), seen);

        IOException error = new IOException();
        handler.updateState(new ReadException(error, 4));
        assertSame(error, assertThrows(IOException.class, () -> handler.collect((v, c) -> v, null)));
        handler.updateState(data3);
        assertSame(data3, handler.getState());

        Final closed = new Final(new IllegalStateException());
        handler.updateState(closed);
        handler.updateState(new Data("c", 9));
        assertSame(closed, handler.getState());
        assertThrows(IllegalStateException.class, () -> handler.collect((v, c) -> v, null));
    }

    @Test
    public void parseSettingsReadsVersion3AndDefaultsOtherwise() throws JSONException {
        Q_2 clock = new Q_2() {
            @Override
            public long a() {
                return 1000L;
            }
        };
        ChannelHandler handler = new ChannelHandler(clock, 0);
        String body = ",\"cache_duration\":60,\"features\":{\"collect_reports\":false}}";
        Settings read = handler.parseSettings(new JSONObject("{\"settings_version\":3" + body));
        assertFalse(read.collectReports);
        assertEquals(61000L, read.expiresAtMillis);
        Settings defaults = handler.parseSettings(new JSONObject("{\"settings_version\":2" + body));
        assertTrue(defaults.collectReports);
        assertEquals(3601000L, defaults.expiresAtMillis);
        assertThrows(JSONException.class, () -> handler.parseSettings(new JSONObject()));
    }

    @Test
    public void detachCompletesInnerTaskWithNull() {
        ChannelHandler handler = new ChannelHandler(15);
        PendingTask inner = (PendingTask) ((ChannelHandler) handler.target).target;
        handler.detach();
        assertNull(inner.task.resultValue());
    }

    @Test
    public void setFutureStoresCompleterOnce() {
        ListFuture list = new ListFuture();
        Completer first = new Completer();
        for (ChannelHandler handler : List.of(new ChannelHandler(new FutureChain(), 21), new ChannelHandler(list, 7))) {
            handler.setFuture(first);
            assertEquals("The result can only set once!",
                    assertThrows(IllegalStateException.class, () -> handler.setFuture(new Completer())).getMessage());
        }
        assertSame(first, list.resultCompleter);
    }

    @Test
    public void onResultCompletesPendingResult() {
        PendingResult result = new PendingResult();
        ChannelHandler handler = new ChannelHandler(result, 0);
        handler.onSuccess(null);
        handler.onResult("done");
        assertEquals("done", result.getNow(null));
    }

    @Test
    public void constructorsHoldTheirTargets() {
        Component component = new Component();
        assertEquals(Map.of(Component.class, component), new ChannelHandler(Set.of(new ComponentEntry(component))).target);
        assertTrue(((AtomicBoolean) new ChannelHandler(true).target).get());
        assertTrue(new ChannelHandler(18).target instanceof C_2);
        assertNull(new ChannelHandler(25).target);
    }
}
