// Stand-in for outside code: the identifier of a camera.
package core;

import java.util.List;

public record CameraIdentifier(List ids, Object extra) {
    public String getInternalId() {
        return (String) ids.get(0);
    }
}
