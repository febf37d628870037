// Stand-in for outside code: the camera device factory.
package factory;

import java.util.ArrayList;
import java.util.List;

public class CameraFactory {
    private List<String> ids = new ArrayList<>();

    public void onCameraIdsUpdated(List ids) {
        this.ids = new ArrayList<>(ids);
    }

    public List<String> getAvailableCameraIds() {
        return ids;
    }
}
