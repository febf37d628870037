// Stand-in for outside code: the Flutter handler of channel messages.
package channels;

import messaging.Reply;

public interface MessageHandler {
    void onMethodCall(Object message, Reply reply);
}
