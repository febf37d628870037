// Stand-in for outside code: a logger over android.util.Log.
package core;

import android.util.Log;

/**
 * Always logs, unlike CameraX's Logger, which first checks the tag's log level.
 */
public final class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
