/*
 * Covers ChannelHandler's state-side behaviours. It writes values to JSON through pluggable
 * encoders. Its state flow ignores stale or post-final updates and rethrows read errors to
 * collectors. It parses settings against a fixed clock and wires completers and pending results
 * into futures. Most tests build ChannelHandler from one int, or from a target and an int, then
 * read its target field or call the method under test.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.ReadException;
import androidx.datastore.core.UnInitialized;
import androidx.lifecycle.C_2;
import app.support.TwoSchemaEncoder;
import futures.FutureChain;
import futures.ListFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonValueObjectEncoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowKt;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.PendingResult;
import support.CurrentTimeProvider;
import support.Settings;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class StateJobsTest {

    /**
     * Builds an encoder with two custom hooks: Point writes x and a null y, and StringBuilder
     * encodes as its plain string.
     */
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
        // The map's own null entry n stays, while the Point's null y is dropped, so ignoreNulls
        // only affects values added by object encoders. Lists and int arrays both become JSON
        // arrays.
        assertEquals("{\"a\":[1.5,true,\"s\"],\"b\":[2],\"n\":null,\"p\":{\"x\":1},\"v\":\"t\"}", encode(true, map));
        // With ignoreNulls off, the null y is written.
        assertEquals("{\"x\":1,\"y\":null}", encode(false, new Point(1, 2)));
        // A null top-level value encodes as the literal null.
        assertEquals("null", encode(true, null));
        // A type with no registered encoder throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> encode(true, new Object()));
    }

    /**
     * Walks a state holder through data, a stale update, a read error, recovery and a final state,
     * checking both the held state and what collectors see.
     */
    @Test
    public void stateFlowMergesAndCollects() {
        ChannelHandler handler = new ChannelHandler(99);
        // A new holder starts as UnInitialized.
        assertSame(UnInitialized.INSTANCE, handler.getState());
        Data data3 = new Data<>("a", 0, 3);
        handler.updateState(data3);
        assertSame(data3, handler.getState());
        // A second Data with the same 0 and 3 leaves the first one in place.
        handler.updateState(new Data<>("b", 0, 3));
        assertSame(data3, handler.getState());
        List<Object> seen = new ArrayList<>();
        // Collecting the holder delivers the current value a at once and then suspends, since the
        // holder keeps waiting for updates.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, handler.collect((v, c) -> seen.add(v), DONE));
        // A finite flow emits nothing for UnInitialized and a for data3, then completes with Unit;
        // seen now holds two a entries.
        assertSame(Unit.INSTANCE, collect(seen, UnInitialized.INSTANCE, data3));
        assertEquals(List.of("a", "a"), seen);

        IOException error = new IOException();
        handler.updateState(new ReadException<>(error, 4));
        // Collecting a ReadException rethrows the very IOException it stores.
        assertSame(error, assertThrows(IOException.class, () -> collect(seen, handler.getState())));
        // Data replaces a ReadException, even with the earlier 3.
        handler.updateState(data3);
        assertSame(data3, handler.getState());

        Final closed = new Final<>(new IllegalStateException());
        handler.updateState(closed);
        // After Final, any later Data is ignored.
        handler.updateState(new Data<>("c", 0, 9));
        assertSame(closed, handler.getState());
        // Collecting a Final throws its cause.
        assertThrows(IllegalStateException.class, () -> collect(seen, closed));
    }

    /**
     * A continuation that ignores its result, needed to call collect directly from Java.
     */
    private static final Continuation<Unit> DONE = new Continuation<>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    /**
     * Runs collect over a finite flow of the given states, adding each emitted value to seen.
     */
    private static Object collect(List<Object> seen, Object... states) {
        return new ChannelHandler(FlowKt.flowOf(states), 0).collect((v, c) -> seen.add(v), DONE);
    }

    /**
     * With the clock fixed at 1000 ms, version 3 settings are read: 1000 plus 60 s of cache gives
     * 61000, and collect_reports is false. Version 2 ignores the same body and uses defaults: 1000
     * plus 3600 s gives 3601000, with reports on.
     */
    @Test
    public void parseSettingsReadsVersion3AndDefaultsOtherwise() throws JSONException {
        CurrentTimeProvider clock = new CurrentTimeProvider() {
            @Override
            public long getCurrentTimeMillis() {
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
        // An object without settings_version fails with JSONException.
        assertThrows(JSONException.class, () -> handler.parseSettings(new JSONObject()));
    }

    /**
     * Kind 15 nests a ChannelHandler whose target is a PendingTask, and detach completes that task
     * with null.
     */
    @Test
    public void detachCompletesInnerTaskWithNull() {
        ChannelHandler handler = new ChannelHandler(15);
        PendingTask inner = (PendingTask) ((ChannelHandler) handler.target).target;
        handler.detach();
        assertNull(inner.task.resultValue());
    }

    /**
     * For both a chain and a list future, the first attach stores the completer and a second
     * attach on the same handler fails.
     */
    @Test
    public void attachCompleterStoresCompleterOnce() throws Exception {
        FutureChain chain = new FutureChain();
        ListFuture list = new ListFuture();
        for (ChannelHandler handler : List.of(new ChannelHandler(chain, 21), new ChannelHandler(list, 7))) {
            ListenableFuture<Object> first = CallbackToFutureAdapter.getFuture(handler);
            // getFuture turns the exception from the second attach into a failed future, so get
            // wraps it in ExecutionException.
            ExecutionException again = assertThrows(ExecutionException.class, () -> CallbackToFutureAdapter.getFuture(handler).get());
            assertEquals("The result can only set once!", again.getCause().getMessage());
            (handler.kind == 21 ? chain.completer : list.resultCompleter).set(handler.kind);
            // The future from the first attach receives the value set through the stored
            // completer, here the handler's kind.
            assertEquals(handler.kind, first.get());
        }
    }

    /**
     * After onSuccess(null) and then onResult, the pending result holds "done".
     */
    @Test
    public void onResultCompletesPendingResult() {
        PendingResult result = new PendingResult();
        ChannelHandler handler = new ChannelHandler(result, 0);
        handler.onSuccess(null);
        handler.onResult("done");
        assertEquals("done", result.getNow(null));
    }

    /**
     * Each constructor stores a different target. A set of entries becomes a map keyed by
     * Component.class, true becomes an AtomicBoolean set to true, 18 becomes a C_2, and 25 leaves
     * no target at all.
     */
    @Test
    public void constructorsHoldTheirTargets() {
        Component component = new Component();
        assertEquals(Map.of(Component.class, component), new ChannelHandler(Set.of(new ComponentEntry(component))).target);
        assertTrue(((AtomicBoolean) new ChannelHandler(true).target).get());
        assertTrue(new ChannelHandler(18).target instanceof C_2);
        assertNull(new ChannelHandler(25).target);
    }
}
