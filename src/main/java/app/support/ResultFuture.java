/*
 * Holds a single outcome guarded by the object's monitor. set and setException both go through
 * finish, where the first caller wins and wakes every waiter; get blocks until that has happened.
 */
package app.support;

import java.util.concurrent.ExecutionException;

/**
 * A future set once. value is null while pending, then holds the result (NULL for a null result)
 * or a FailureResult.
 */
public class ResultFuture implements ObservableFuture {
    private static final Object NULL = new Object();
    public volatile Object value;

    public boolean set(Object result) {
        return finish(result == null ? NULL : result);
    }

    public boolean setException(Throwable exception) {
        return finish(new FailureResult(exception));
    }

    /**
     * Returns false once a value is present, so any later set or setException is ignored and the
     * first outcome stays.
     */
    private synchronized boolean finish(Object outcome) {
        if (value != null) {
            return false;
        }
        value = outcome;
        notifyAll();
        return true;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // Loops because wait can return without notifyAll having been called.
        while (value == null) {
            wait();
        }
        if (value instanceof FailureResult) {
            throw new ExecutionException(((FailureResult) value).exception);
        }
        return value == NULL ? null : value;
    }
}
