// Stand-in for outside code: the Flutter method channel.
package channels;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * The codec and task queue are ignored in this stub, unlike Flutter, which decodes calls with
     * its codec.
     */
    public void setMethodCallHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}
