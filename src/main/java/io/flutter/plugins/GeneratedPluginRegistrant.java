/*
 * Registers two channel handlers on an engine's Dart executor. The cast to BinaryMessenger selects
 * a different ChannelHandler constructor for the second one.
 */
package io.flutter.plugins;

import app.bridge.ChannelHandler;
import channels.BinaryMessenger;
import embedding.EngineHandle;

public final class GeneratedPluginRegistrant {
    public static void registerWith(EngineHandle engine) {
        // Mouse cursor channel, then the keyboard channel.
        new ChannelHandler(engine.dartExecutor);
        new ChannelHandler((BinaryMessenger) engine.dartExecutor);
    }
}
