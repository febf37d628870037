// Stand-in for outside code: a future whose value is read with get.
package concurrent;

import java.util.concurrent.ExecutionException;

public interface PendingFuture {
    Object get() throws InterruptedException, ExecutionException;
}
