// Stand-in for outside code: the types of camera use cases.
package featuregroup;

public enum UseCaseType {
    PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE
}
