// Stand-in for outside code: a source of camera presence.
package cameraimpl;

public interface Source {
}
