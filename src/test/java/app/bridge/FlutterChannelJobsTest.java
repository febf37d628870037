/*
 * Sends platform channel messages through a DartExecutor and checks the replies and side effects.
 * Accessibility messages turn into events on the node's view, but only once a handler is attached.
 * The two ChannelHandler constructors register the mouse cursor and keyboard channels. Plugin
 * registration does the same, or logs when given no engine. Replies from every send land in one
 * shared list.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import app.support.PluginAutoRegister;
import channels.BinaryMessenger;
import core.AccessibilityChannel;
import dart.DartExecutor;
import embedding.EngineHandle;
import io.flutter.view.AccessibilityBridge;
import io.flutter.view.AccessibilityMessageHandler;
import support.InputHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlutterChannelJobsTest {
    /**
     * Acts as both executor and messenger; containsKey shows which channels have a handler.
     */
    final DartExecutor engine = new DartExecutor();
    final List<Object> replies = new ArrayList<>();

    /**
     * Builds the map the accessibility channel expects. HashMap is used because Map.of rejects a
     * null nodeId, and the copies stay mutable.
     */
    private void send(String type, Integer nodeId, String message) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("type", type);
        msg.put("nodeId", nodeId);
        msg.put("data", new HashMap<>(message == null ? Map.of() : Map.of("message", message)));
        engine.send("flutter/accessibility", new HashMap<>(msg), replies::add);
    }

    /**
     * Each channel must be registered and must answer a call with exactly one null reply.
     */
    private void assertAnswered(String... channels) {
        for (String channel : channels) {
            assertTrue(channel, engine.containsKey(channel));
            // Cleared for each channel, so the check sees only that channel's reply.
            replies.clear();
            engine.send(channel, "call", replies::add);
            assertEquals(Arrays.asList((Object) null), replies);
        }
    }

    @Test
    public void accessibilityMessagesSendEventsForTheNode() {
        // A set-up activity with a root view gives the bridge a view to send events from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = new View(activity);
        activity.setContentView(root);
        ShadowAccessibilityManager manager = shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE));
        // The shadow manager records events only while it is enabled.
        manager.setEnabled(true);
        AccessibilityChannel channel = new AccessibilityChannel(engine);
        // Sent before any handler is set, so it produces no event but still gets a reply.
        send("tap", 3, null);
        channel.handler = new AccessibilityMessageHandler(new AccessibilityBridge(root));
        // Counts the earlier events so that only those from the following sends are compared.
        int before = manager.getSentAccessibilityEvents().size();
        send("tap", 3, null);
        send("longPress", 3, null);
        send("focus", 3, null);
        send("announce", null, "hello");
        send("tooltip", null, "tip");
        // A tap without a node, and the announce without a message below, send nothing.
        send("tap", null, null);
        send("announce", 3, null);
        List<AccessibilityEvent> sent = manager.getSentAccessibilityEvents();
        List<Integer> types = new ArrayList<>();
        for (AccessibilityEvent event : sent.subList(before, sent.size())) {
            types.add(event.getEventType());
        }
        // Tap, long press and focus give event types 1, 2 and 8 (TYPE_VIEW_CLICKED,
        // TYPE_VIEW_LONG_CLICKED, TYPE_VIEW_FOCUSED), then the announcement follows. The tooltip
        // and the two incomplete messages add none.
        assertEquals(List.of(1, 2, 8, AccessibilityEvent.TYPE_ANNOUNCEMENT), types);
        assertEquals("[hello]", sent.get(sent.size() - 1).getText().toString());
        // All eight sends are answered with null, including the one sent before the handler was
        // set.
        assertEquals(8, replies.size());
        assertTrue(replies.stream().allMatch(r -> r == null));
    }

    @Test
    public void mouseCursorKeyboardAndInputHandlers() {
        new ChannelHandler(engine);
        // The cast selects the messenger constructor, which registers the keyboard channel; the
        // plain call registers the mouse cursor channel.
        new ChannelHandler((BinaryMessenger) engine);
        assertAnswered("flutter/mousecursor", "flutter/keyboard");
        EditText edit = new EditText(Robolectric.buildActivity(Activity.class).get());
        // Wrapping an EditText gives an InputHandler whose target is that same view.
        assertSame(edit, ((InputHandler) new ChannelHandler(edit).target).target);
    }

    @Test
    public void registerPluginsRegistersBothChannelsAndLogsFailure() {
        PluginAutoRegister.registerPlugins(new EngineHandle(engine));
        assertAnswered("flutter/mousecursor", "flutter/keyboard");
        // A null engine is not thrown back to the caller; the failure is logged under
        // GeneratedPluginsRegister.
        PluginAutoRegister.registerPlugins(null);
        assertFalse(ShadowLog.getLogsForTag("GeneratedPluginsRegister").isEmpty());
    }
}
