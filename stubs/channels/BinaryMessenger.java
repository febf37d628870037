// Stand-in for outside code: the Flutter messenger that routes channel messages.
package channels;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MessageHandler handler);
}
