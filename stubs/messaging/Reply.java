// Stand-in for outside code: the Flutter reply to a channel message.
package messaging;

public interface Reply {
    void reply(Object result);
}
