// Stand-in for outside code: a failed result value.
package result;

public class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
