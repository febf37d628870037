// Stand-in for outside code: a failed query of a camera's abilities.
package camerautil;

public class CameraQueryException extends Exception {
    public CameraQueryException(String message) {
        super(message);
    }
}
