/*
 * Drives TaskRunnable, ResultFuture, ProgressTracker, ContinuationRunner and ChainedFuture through
 * their completion paths. Progress tests mark a request busy, run a type 0 TaskRunnable and idle
 * the main looper so posted reports reach the listener. Task tests build completed ResultTasks,
 * chain continuations onto their listener queues, and check how values, failures and cancellations
 * propagate. All observations go into the one seen list.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import callbacks.ResultSink;
import futures.ChainedFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import tasks.CompleteListener;
import tasks.ContinuationRunner;
import tasks.DefaultExecutors;
import tasks.PendingTask;
import tasks.ResultContinuation;
import tasks.ResultExecutionException;
import tasks.ResultTask;

@RunWith(RobolectricTestRunner.class)
public class FutureTasksTest {
    /**
     * A shared record of listener, sink and reporting calls; failure is compared by identity.
     */
    private final List<Object> seen = new ArrayList<>();
    private final IOException failure = new IOException();
    private final ProgressTracker tracker = new ProgressTracker();
    /**
     * Each report is stored as key plus value, e.g. k1.0.
     */
    private final ProgressCallback callback = new ProgressCallback(tracker, RuntimeEnvironment.getApplication(), "k",
            (k, v) -> seen.add(k + v));

    /**
     * The assertTrue checks that the fresh future accepted the first set.
     */
    private static ResultFuture done(Object value) {
        ResultFuture future = new ResultFuture();
        assertTrue(value instanceof Throwable ? future.setException((Throwable) value) : future.set(value));
        return future;
    }

    /**
     * Busy is set first to mimic a request in flight. Idling the main looper then runs the report
     * that reportProgress posted.
     */
    private void progress(ResultFuture future) {
        tracker.busy.set(true);
        new TaskRunnable(future, callback, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressIsStoredAndReported() {
        // A future done with 1.0 is reported; a later one done with 0.4 changes nothing.
        ResultFuture future = done(1f);
        progress(future);
        progress(done(0.4f));
        assertEquals(List.of("k1.0"), seen);
        assertEquals(1f, tracker.progress, 0f);
        // Both running and busy are false afterward.
        assertFalse(tracker.running || tracker.busy.get());
        // toString wraps the callback's own toString.
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(future, callback, 0).toString());
    }

    /**
     * A failed future, a pending one, and one that is set but whose get throws each end in a
     * ProgressCallback warning. All three leave busy set and report nothing.
     */
    @Test
    public void progressFailures() {
        ResultFuture throwing = new ResultFuture() {
            @Override
            public Object get() throws ExecutionException {
                throw new ExecutionException(failure);
            }
        };
        // Setting a value makes isDone true, so the throwing get is reached.
        throwing.set(1f);
        List.of(done(failure), new ResultFuture(), throwing).forEach(this::progress);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProgressCallback");
        assertSame(failure, logs.get(0).throwable);
        // A pending future is logged with this message rather than waited on.
        assertTrue(logs.get(1).throwable.getMessage().startsWith("Future was expected to be done: "));
        assertSame(failure, logs.get(2).throwable);
        assertTrue(tracker.busy.get() && seen.isEmpty());
    }

    /**
     * A ResultTask already completed with value.
     */
    private static ResultTask task(Object value) {
        PendingTask pending = new PendingTask();
        pending.setResult(value);
        return pending.task;
    }

    /**
     * A type 6 runner calls the complete listener while holding the runner's primary lock; the
     * listener records the task only if that lock is held.
     */
    @Test
    public void completeListenerRunsUnderLock() {
        ContinuationRunner[] runner = new ContinuationRunner[1];
        CompleteListener listener = t -> seen.add(Thread.holdsLock(runner[0].primary) ? t : null);
        runner[0] = new ContinuationRunner(DefaultExecutors.direct, listener);
        ResultTask t = task(1);
        new TaskRunnable(t, runner[0], 6).run();
        assertEquals(List.of(t), seen);
    }

    /**
     * Queues a runner on the source task and flushes it at once if the source is done. The
     * runner's secondary is the task that carries the continuation's outcome.
     */
    private static ResultTask continueWith(ResultTask source, ResultContinuation continuation) {
        ContinuationRunner runner = new ContinuationRunner(DefaultExecutors.direct, continuation);
        source.listenerQueue.enqueue(runner);
        source.flushIfComplete();
        return (ResultTask) runner.secondary;
    }

    @Test
    public void continuationChainsTheReturnedTask() {
        PendingTask next = new PendingTask();
        // The continuation returns a task that isn't done, so the chained task has no result until
        // next is set.
        ResultTask own = continueWith(task(2), v -> next.task);
        assertThrows(IllegalStateException.class, own::resultValue);
        next.setResult("r");
        assertEquals("r", own.resultValue());
        // A continuation returning task(2 + 1) yields 3.
        assertEquals(3, continueWith(task(2), v -> task((Integer) v + 1)).resultValue());
    }

    /**
     * A throwing continuation fails its task with the failure as cause. That failure carries
     * through tasks chained after it, or returned from a nested continuation that completes later.
     * A thrown CancellationException cancels the task, and returning a canceled task cancels the
     * chained one too.
     */
    @Test
    public void continuationFailures() {
        ResultTask failed = continueWith(task(1), v -> {
            throw failure;
        });
        PendingTask later = new PendingTask();
        ResultTask viaLater = continueWith(task(1), v -> continueWith(later.task, w -> failed));
        later.setResult(1);
        for (ResultTask own : List.of(failed, continueWith(failed, v -> task(v)), viaLater)) {
            assertSame(failure, assertThrows(ResultExecutionException.class, own::resultValue).getCause());
        }
        ResultTask canceled = continueWith(task(1), v -> {
            throw new CancellationException();
        });
        assertThrows(CancellationException.class, canceled::resultValue);
        assertThrows(CancellationException.class, continueWith(task(1), v -> canceled)::resultValue);
    }

    /**
     * A type 8 runner hands the input future's outcome to the chained future's sink. A value goes
     * to deliver and a failure's cause goes to fail; a cancellation cancels the chained future
     * without reaching the sink.
     */
    @Test
    public void futureCompletionFeedsTheSink() {
        ResultSink sink = new ResultSink() {
            public void deliver(Object value) {
                seen.add(value);
            }

            public void fail(Throwable cause) {
                seen.add(cause);
            }
        };
        List<ChainedFuture> chained = List.of(new ChainedFuture(done("v"), sink), new ChainedFuture(done(failure), sink),
                new ChainedFuture(() -> {
                    throw new CancellationException();
                }, sink));
        for (ChainedFuture f : chained) {
            new TaskRunnable(f.inputFuture, f, 8).run();
            // The input future reference is cleared once the run completes.
            assertNull(f.inputFuture);
        }
        assertEquals(List.of("v", failure), seen);
        assertTrue(chained.get(2).isCancelled());
    }
}
