// Stand-in for outside code: the Flutter engine's Dart executor.
package dart;

import channels.BinaryMessenger;
import channels.MessageHandler;
import java.util.HashMap;
import messaging.Reply;

public class DartExecutor extends HashMap<String, MessageHandler> implements BinaryMessenger {
    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        put(channel, handler);
    }

    /**
     * Hands messages to the local handler, unlike Flutter's DartExecutor, which sends them to
     * Dart.
     */
    public void send(String channel, Object message, Reply reply) {
        MessageHandler handler = get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMethodCall(message, reply);
        }
    }
}
