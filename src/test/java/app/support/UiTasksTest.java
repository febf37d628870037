/*
 * Tests the UI-side jobs of TaskRunnable, selected by the numeric type passed to run. These cover
 * item change animations, unregistering lifecycle callbacks, finishing a sign-in, closing a
 * reference-counted barcode detector, delivering a font and opening a browser message channel.
 * Each test builds the target and payload objects, runs the task synchronously on the test thread,
 * and then checks the state those objects hold. Tests that involve time or background work first
 * control it, by pausing the choreographer or by draining BackgroundExecutor.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Bundle;
import android.view.View;

import animation.ChangeRecord;
import animation.ItemChangeAnimator;
import animation.ItemHolder;
import api.ClientManager;
import api.SignInHandler;
import auth.SignInResponse;
import barcode.BarcodeDetector;
import browser.MessageSession;
import client.RemoteClient;
import common.AccountAccessorStub;
import common.ResolveResponse;
import connection.ConnectionStatus;
import detection.BackgroundExecutor;
import fonts.FontRequestHolder;
import lifecycle.ActivityCallbacks;
import registry.HandlerRegistry;
import registry.InstanceRegistry;
import tasks.CompletionHandle;
import text.FontCallback;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UiTasksTest {
    /**
     * Assertions compare the scopes with ==, so the same set instance must be passed through
     * unchanged.
     */
    private static final Set<String> SCOPES = Set.of("id");
    /**
     * A one-slot holder for the last value a callback received, written from lambdas and read by
     * the assertions.
     */
    private final Object[] got = new Object[1];

    /**
     * Builds a task and runs it on the calling thread, so its effects are visible as soon as run
     * returns.
     */
    private static void run(Object target, Object payload, int type) {
        new TaskRunnable(target, payload, type).run();
    }

    @Test
    public void changeAnimationsRunAndEnd() {
        // With the choreographer paused, animation frames advance only when the test moves the
        // main looper clock, which makes the mid-animation checks deterministic.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        var app = RuntimeEnvironment.getApplication();
        var oldView = new View(app);
        var newView = new View(app);
        // The new view starts fully transparent, so a fade-in shows up as alpha rising above 0.
        newView.setAlpha(0);
        var animator = new ItemChangeAnimator();
        // The change moves from x 10 to x 40. The old view is expected to be shifted by
        // translation during the run and brought back to 0 when it ends.
        var batch = new ArrayList<>(Set.of(new ChangeRecord(new ItemHolder(oldView), new ItemHolder(newView), 10, 0, 40, 0)));
        animator.pendingChangeLists.add(batch);
        // Type 9 runs one pending batch of changes on the animator. The batch is the target and
        // the animator is the payload.
        run(batch, animator, 9);
        // Two animations are expected for the single change, one for the old holder and one for
        // the new holder.
        assertEquals(2, animator.runningChanges.size());
        // Starting the batch drains it and removes it from the pending lists, so it cannot be
        // started twice.
        assertTrue(batch.isEmpty() && animator.pendingChangeLists.isEmpty());
        // After 16 ms plus 100 ms, the animations are still within the 250 ms changeDuration, so
        // the views should be part-way through.
        ShadowLooper.idleMainLooper(16, MILLISECONDS);
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertTrue(oldView.getTranslationX() > 0 && oldView.getAlpha() < 1 && newView.getAlpha() > 0);
        // By 416 ms every animation has ended. ChangeAnimationListener then resets translation and
        // alpha and removes its holder from runningChanges.
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        assertTrue(animator.runningChanges.isEmpty() && oldView.getTranslationX() == 0);
    }

    @Test
    public void unregisteredCallbacksMissEvents() {
        var callbacks = new ActivityCallbacks();
        var app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(callbacks);
        // Type 10 with the application as target is expected to unregister the callbacks that were
        // registered just above.
        run(app, callbacks, 10);
        Robolectric.buildActivity(Activity.class).create();
        // An activity created after unregistering must deliver no lifecycle events to the
        // callbacks.
        assertTrue(callbacks.isEmpty());
    }

    /**
     * Builds a response whose outer status is 0, wrapping a resolve response with the given status
     * code and binder.
     */
    private static SignInResponse resolved(int code, Binder binder) {
        return new SignInResponse(new ConnectionStatus(0), new ResolveResponse(new ConnectionStatus(code), binder));
    }

    /**
     * Runs type 11 on a fresh SignInHandler and returns its ClientManager. Every outcome, success
     * or failure, is expected to disconnect the sign-in client exactly once.
     */
    private static ClientManager signIn(SignInResponse response, RemoteClient client, boolean connected) {
        var handler = new SignInHandler(new ClientManager(client, connected), new RemoteClient(), SCOPES);
        run(response, handler, 11);
        assertEquals(1, handler.signInClient.disconnects);
        return handler.manager;
    }

    @Test
    public void signInStoresAccessor() {
        var client = new RemoteClient();
        var local = new AccountAccessorStub();
        // When the manager is connected, the accessor and scopes are stored on the manager and the
        // scopes are also pushed to the client.
        ClientManager manager = signIn(resolved(0, local), client, true);
        assertTrue(manager.accountAccessor == local && manager.scopes == SCOPES && client.scopes == SCOPES);
        var remote = new Binder();
        // The second sign-in uses a plain Binder. The manager is expected to hold an accessor
        // whose asBinder returns that same binder.
        manager = signIn(resolved(0, remote), client, false);
        assertTrue(manager.accountAccessor.asBinder() == remote);
        // Because the manager is not connected this time, the client must keep the accessor from
        // the first sign-in.
        assertTrue(client.accessor == local);
    }

    @Test
    public void signInFailuresReportStatus() {
        // A failed outer status is reported as is (7). A failed resolve status is reported next
        // (8). A resolve that succeeds without a binder is reported with code 4.
        assertEquals(7, signIn(new SignInResponse(new ConnectionStatus(7), null), null, true).failure.errorCode);
        assertEquals(8, signIn(resolved(8, null), null, true).failure.errorCode);
        assertEquals(4, signIn(resolved(0, null), null, true).failure.errorCode);
    }

    @Test
    public void lastCloseReleasesEngine() {
        // 0b101 sets bits 1 and 4, which FormatConverter splits into [1, 4]. thickMode true is
        // expected to show up as TYPE_THICK in the close event.
        var detector = new BarcodeDetector(0b101, true);
        // Two references are open, so the first close only drops one reference and the second
        // close reaches zero.
        detector.refCount.set(2);
        // Both registries are seeded so the test can see that a close empties them.
        HandlerRegistry.handlers.put(1, 1);
        InstanceRegistry.instances.put(1, 1);
        var completion = new CompletionHandle();
        run(detector, completion, 12);
        assertTrue(HandlerRegistry.handlers.isEmpty() && InstanceRegistry.instances.isEmpty());
        // The first close completes the handle with a null result but keeps the detector active
        // and the engine alive.
        assertTrue(completion.source.task.resultValue() == null && detector.active.get() && !detector.engine.released);
        // The close that takes the count to zero releases the engine and marks the detector
        // inactive.
        run(detector, new CompletionHandle(), 12);
        assertTrue(detector.engine.released && !detector.active.get());
        // Passes an empty task through BackgroundExecutor and waits for it, so the close event
        // logged there is expected to be written before the log is read.
        CompletableFuture.runAsync(() -> { }, BackgroundExecutor.INSTANCE).join();
        assertTrue(ShadowLog.getLogsForTag("EventLogger").get(0).msg.matches("ON_DEVICE_BARCODE_CLOSE .*TYPE_THICK.*\\[1, 4]"));
        // A close after the count has reached zero must throw IllegalStateException instead of
        // releasing again.
        assertThrows(IllegalStateException.class, () -> run(detector, new CompletionHandle(), 12));
    }

    @Test
    public void fontReachesCallback() {
        var holder = new FontRequestHolder();
        // Type 13 with no callback set must not fail; the typeface is simply not delivered.
        run(holder, Typeface.DEFAULT, 13);
        // Once a callback is set, the same job hands the typeface to it unchanged.
        holder.callback = (FontCallback) typeface -> got[0] = typeface;
        run(holder, Typeface.DEFAULT, 13);
        assertTrue(got[0] == Typeface.DEFAULT);
    }

    @Test
    public void otherTypesOpenChannel() {
        var session = new MessageSession();
        session.callback = extras -> got[0] = extras;
        // Type 42 is not one of the handled types above, and the test expects it to deliver the
        // bundle to the session's onMessageChannelReady.
        run(Bundle.EMPTY, session, 42);
        assertTrue(got[0] == Bundle.EMPTY);
    }
}
