// Stand-in for outside code: the repository of present cameras.
package cameraimpl;

import java.util.ArrayList;
import java.util.List;

public class CameraRepository implements CameraPresenceListener {
    public List ids = new ArrayList();

    @Override
    public void onCamerasUpdated(List ids) {
        this.ids = new ArrayList(ids);
    }
}
