// Stand-in for outside code: the camera image capture use case.
package core;

import featuregroup.UseCaseType;

public class ImageCapture extends UseCase {
    public ImageCapture() {
        super(UseCaseType.IMAGE_CAPTURE);
    }
}
