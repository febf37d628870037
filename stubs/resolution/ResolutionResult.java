// Stand-in for outside code: the outcome of resolving a camera feature group.
package resolution;

public interface ResolutionResult {
}
