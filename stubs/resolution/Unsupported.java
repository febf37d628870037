// Stand-in for outside code: a feature group resolution that found no supported set.
package resolution;

public enum Unsupported implements ResolutionResult {
    INSTANCE
}
