// Stand-in for outside code: a listener told which cameras are present.
package cameraimpl;

import java.util.List;

public interface CameraPresenceListener {
    void onCamerasUpdated(List ids);
}
