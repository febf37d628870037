// Stand-in for outside code: the failure of a task, thrown when its result is read.
package tasks;

public class ResultExecutionException extends RuntimeException {
    public ResultExecutionException(Throwable cause) {
        super(cause);
    }
}
