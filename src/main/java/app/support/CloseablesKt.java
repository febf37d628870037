/*
 * Closes a resource without letting a close failure hide the caller's own error. With no pending
 * cause, a close failure propagates unchanged, even a checked one. With a cause, the close failure
 * is attached to it as suppressed and swallowed.
 */
package app.support;

import java.io.Closeable;

public abstract class CloseablesKt {
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            // A null closeable is a no-op, whether or not a cause is given.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ThrowableHelper.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
}
