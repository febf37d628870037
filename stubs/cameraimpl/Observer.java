// Stand-in for outside code: an observer of camera presence.
package cameraimpl;

public interface Observer {
    void updateCameraPresence(Object presence);

    void onError(Throwable t);
}
