// Stand-in for outside code: a provider of a camera presence source.
package cameraimpl;

public interface SourceProvider {
    Source getSource();
}
