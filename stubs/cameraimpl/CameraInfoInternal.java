// Stand-in for outside code: a camera's information, here the features it supports.
package cameraimpl;

import java.util.Set;

public class CameraInfoInternal {
    public final Set supportedFeatures;

    public CameraInfoInternal(Set supportedFeatures) {
        this.supportedFeatures = supportedFeatures;
    }
}
