// Stand-in for outside code: a callback told when a future succeeds.
package futures;

public interface FutureCallback {
    void onSuccess(Object value);
}
