// Stand-in for outside code: the Flutter accessibility bridge.
package io.flutter.view;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityBridge {
    public final View rootAccessibilityView;

    public AccessibilityBridge(View rootAccessibilityView) {
        this.rootAccessibilityView = rootAccessibilityView;
    }

    public AccessibilityEvent obtainAccessibilityEvent(int virtualId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(rootAccessibilityView.getContext().getPackageName());
        event.setSource(rootAccessibilityView, virtualId);
        return event;
    }

    public void sendAccessibilityEvent(int virtualId, int eventType) {
        sendAccessibilityEvent(obtainAccessibilityEvent(virtualId, eventType));
    }

    public void sendAccessibilityEvent(AccessibilityEvent event) {
        Context context = rootAccessibilityView.getContext();
        if (((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled()) {
            rootAccessibilityView.getParent().requestSendAccessibilityEvent(rootAccessibilityView, event);
        }
    }
}
