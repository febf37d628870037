// Stand-in for outside code: a callback closed with its cause.
package callbacks;

public interface Callback {
    void close(Throwable cause);
}
