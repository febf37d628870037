// Stand-in for outside code: a task listener that runs a complete listener, a continuation or a result handler.
package tasks;

import app.support.TaskRunnable;
import java.util.concurrent.Executor;

public class ContinuationRunner implements ResultHandler {
    public final Object primary;
    public final Object secondary;
    private final Executor executor;
    private final int kind;

    ContinuationRunner(Executor executor, Object primary, Object secondary, int kind) {
        this.executor = executor;
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }

    public ContinuationRunner(Executor executor, CompleteListener listener) {
        this(executor, new Object(), listener, 6);
    }

    public ContinuationRunner(Executor executor, ResultContinuation continuation) {
        this(executor, continuation, new ResultTask(), 7);
    }

    public ContinuationRunner(Executor executor, ResultHandler handler) {
        this(executor, null, handler, ResultTask.CANCELED);
    }

    void fire(ResultTask done) {
        if (kind >= 6) {
            executor.execute(new TaskRunnable(done, this, kind));
        } else if (done.outcome() == kind) {
            executor.execute(() -> ((ResultHandler) secondary).handle(done));
        }
    }

    @Override
    public void handle(PendingResult task) {
        ResultTask done = (ResultTask) task;
        ((ResultTask) secondary).finish(done.result, done.exception, done.canceled);
    }

    public void setException(Exception failure) {
        ((ResultTask) secondary).finish(null, failure, false);
    }

    public void markCanceled() {
        ((ResultTask) secondary).finish(null, null, true);
    }
}
