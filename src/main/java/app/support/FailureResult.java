/*
 * Wraps the throwable so ResultFuture.get can tell a failure from a result.
 */
package app.support;

/**
 * The value a ResultFuture holds once it has failed.
 */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
