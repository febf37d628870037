// Stand-in for outside code: the check that a camera and its use cases support a feature group.
package checks;

import app.bridge.ChannelHandler;
import camerautil.CameraQueryException;
import cameraimpl.CameraInfoInternal;
import core.SessionRequest;
import feature.Feature;
import featuregroup.FeatureGroup;
import resolution.FeatureIncompatibility;

public final class FeatureSupport {
    public static void check(CameraInfoInternal camera, SessionRequest request, FeatureGroup group) throws CameraQueryException {
        for (Object item : group.features()) {
            Feature feature = (Feature) item;
            FeatureIncompatibility incompatibility = ChannelHandler.checkFeatureSupport(feature, request.useCases);
            if (incompatibility != null) {
                throw new IllegalArgumentException(incompatibility.reason());
            }
            if (!camera.supportedFeatures.contains(feature)) {
                throw new CameraQueryException("Unsupported feature: " + feature);
            }
        }
    }
}
