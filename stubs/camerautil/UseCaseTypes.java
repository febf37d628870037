// Stand-in for outside code: use case type checks of a camera library.
package camerautil;

import core.UseCase;
import featuregroup.UseCaseType;

public final class UseCaseTypes {
    public static boolean isVideoCapture(UseCase useCase) {
        return useCase.type == UseCaseType.VIDEO_CAPTURE;
    }
}
