// Stand-in for outside code: the camera preview use case.
package core;

import featuregroup.UseCaseType;

public class Preview extends UseCase {
    public Preview() {
        super(UseCaseType.PREVIEW);
    }
}
