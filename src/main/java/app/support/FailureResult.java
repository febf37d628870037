package app.support;

/**
 * The value a ResultFuture holds once it has failed.
 */
public final class FailureResult extends result.FailedResult {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
