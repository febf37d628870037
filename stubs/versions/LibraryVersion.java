// Stand-in for outside code: a library name and version.
package versions;

public record LibraryVersion(String name, String version) {
}
