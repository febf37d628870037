// Stand-in for outside code: the Flutter accessibility channel.
package core;

import app.bridge.ChannelHandler;
import channels.BinaryMessenger;
import channels.MethodChannel;
import channels.StandardMethodCodec;

public class AccessibilityChannel {
    public Object handler;

    public AccessibilityChannel(BinaryMessenger messenger) {
        // Flutter uses BasicMessageChannel with StandardMessageCodec here.
        new MethodChannel(messenger, "flutter/accessibility", StandardMethodCodec.INSTANCE, null)
                .setMethodCallHandler(new ChannelHandler(this, 27));
    }
}
