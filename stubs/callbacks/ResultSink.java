// Stand-in for outside code: the receiver of a future's value or failure.
package callbacks;

public interface ResultSink {
    void deliver(Object value);

    void fail(Throwable cause);
}
