// Stand-in for outside code: the Flutter accessibility message handler.
package io.flutter.view;

public class AccessibilityMessageHandler {
    public final Object bridge;

    public AccessibilityMessageHandler(Object bridge) {
        this.bridge = bridge;
    }
}
