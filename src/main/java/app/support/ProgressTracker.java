/*
 * Holds progress state for one piece of work and posts each update to the main thread for the
 * listener.
 */
package app.support;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

/**
 * Progress of one piece of work. progress and running change together under lock; busy is set
 * while a progress request is in flight.
 */
public class ProgressTracker {
    public final Object lock = new Object();
    public final AtomicBoolean busy = new AtomicBoolean();
    public float progress;
    public boolean running = true;

    public void update(boolean running) {
        this.running = running;
    }

    /**
     * Hands key and progress to the listener on the context's main thread.
     */
    public void reportProgress(Context context, String key, Float progress, BiConsumer<String, Float> listener) {
        // The listener is posted rather than called inline, so it runs later on the main thread
        // and the caller returns before it fires.
        context.getMainExecutor().execute(() -> listener.accept(key, progress));
    }
}
