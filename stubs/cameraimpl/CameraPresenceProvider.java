// Stand-in for outside code: the provider that keeps track of present cameras.
package cameraimpl;

import core.Logger;
import core.SessionRequest;
import factory.CameraFactory;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.EmptyList;

public class CameraPresenceProvider implements Source {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public CameraFactory cameraFactory;
    public SessionRequest refresher;
    public CameraRepository cameraRepository;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public List currentCameras = EmptyList.INSTANCE;
    public final Set<String> cameraIds = new LinkedHashSet<>();

    public CameraPresenceProvider(CameraFactory cameraFactory, CameraRepository cameraRepository, SessionRequest refresher) {
        this.cameraFactory = cameraFactory;
        this.cameraRepository = cameraRepository;
        this.refresher = refresher;
    }

    public void addCamera(String id) {
        cameraIds.add(id);
    }

    public void removeCamera(String id) {
        cameraIds.remove(id);
    }

    public void notifyCameraChanges(Set added, Set removed) {
        Logger.d("CameraPresencePrvdr", "Cameras added: " + added + ", removed: " + removed);
    }
}
