// Stand-in for outside code: a browser session's message channel.
package browser;

import android.os.Bundle;

public class MessageSession {
    public Callback callback;

    public interface Callback {
        void onMessageChannelReady(Bundle extras);
    }
}
