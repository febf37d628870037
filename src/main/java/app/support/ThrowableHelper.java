/*
 * Attaches one throwable to another's suppressed list, but only when they are different objects.
 */
package app.support;

public abstract class ThrowableHelper {
    public static void addSuppressed(Throwable cause, Throwable exception) {
        // A throwable cannot suppress itself.
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }
}
