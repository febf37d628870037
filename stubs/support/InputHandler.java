// Stand-in for outside code: the Flutter text input handler.
package support;

import android.widget.EditText;
import app.bridge.ChannelHandler;
import handlers.CallHandler;

public class InputHandler extends CallHandler {
    public InputHandler(ChannelHandler owner) {
        super(owner, owner.kind);
    }

    public InputHandler(EditText view) {
        super(view, 19);
    }
}
