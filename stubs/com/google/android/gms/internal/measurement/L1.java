// Stand-in for outside code: a logger over android.util.Log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class L1 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
