// Stand-in for outside code: helpers that read the value of a future.
package futures;

import concurrent.PendingFuture;
import java.util.concurrent.ExecutionException;

public final class FutureValues {
    public static Object awaitValue(PendingFuture future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
