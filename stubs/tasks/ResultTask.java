// Stand-in for outside code: a task completed once with a result, a failure or a cancellation.
package tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class ResultTask implements PendingResult {
    static final int SUCCEEDED = 0;
    static final int FAILED = 1;
    static final int CANCELED = 2;

    public final Listeners listenerQueue = new Listeners();
    Object result;
    Exception exception;
    boolean canceled;
    private volatile boolean done;

    public static final class Listeners extends ConcurrentLinkedQueue<ContinuationRunner> {
        public void enqueue(ContinuationRunner listener) {
            add(listener);
        }
    }

    @Override
    public synchronized Object resultValue() {
        common.Checks.checkStateWithMessage("Task is not yet complete", done);
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new ResultExecutionException(exception);
        }
        return result;
    }

    public void addSuccessListener(Executor executor, ContinuationRunner listener) {
        listenerQueue.enqueue(new ContinuationRunner(executor, null, listener, SUCCEEDED));
        flushIfComplete();
    }

    public void addFailureListener(Executor executor, ContinuationRunner listener) {
        listenerQueue.enqueue(new ContinuationRunner(executor, null, listener, FAILED));
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (done) {
            for (ContinuationRunner listener; (listener = listenerQueue.poll()) != null; ) {
                listener.fire(this);
            }
        }
    }

    boolean finish(Object value, Exception failure, boolean cancel) {
        synchronized (this) {
            if (done) {
                return false;
            }
            result = value;
            exception = failure;
            canceled = cancel;
            done = true;
        }
        flushIfComplete();
        return true;
    }

    synchronized int outcome() {
        return canceled ? CANCELED : exception != null ? FAILED : SUCCEEDED;
    }
}
