// Stand-in for outside code: a Flutter plugin's channel call handler.
package handlers;

import channels.MessageHandler;
import messaging.Reply;

public class CallHandler implements MessageHandler {
    public final Object target;
    public final int kind;

    public CallHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(Object message, Reply reply) {
        reply.reply(null);
    }
}
