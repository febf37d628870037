// Stand-in for outside code: a feature that the use cases cannot carry, with the reason.
package resolution;

import feature.Feature;

public record FeatureIncompatibility(String reason, Feature feature) implements ResolutionResult {
}
