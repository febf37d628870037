/*
 * Bundles the tracker, context, key and listener that progress delivery needs. A failure is logged
 * as a warning naming the key instead of being reported to the listener.
 */
package app.support;

import android.content.Context;
import android.util.Log;

import java.util.function.BiConsumer;

/**
 * Receives the progress of the work under key; TaskRunnable type 0 delivers it.
 */
public class ProgressCallback {
    public final ProgressTracker tracker;
    public final Context context;
    public final String key;
    public final BiConsumer<String, Float> listener;

    public ProgressCallback(ProgressTracker tracker, Context context, String key, BiConsumer<String, Float> listener) {
        this.tracker = tracker;
        this.context = context;
        this.key = key;
        this.listener = listener;
    }

    /**
     * Only logs the failure; it touches neither the tracker nor the listener.
     */
    public void onFailure(Throwable cause) {
        Log.w("ProgressCallback", "Progress of " + key + " failed", cause);
    }
}
