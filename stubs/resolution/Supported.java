// Stand-in for outside code: a feature group resolved as supported.
package resolution;

import featuregroup.FeatureGroup;

public record Supported(FeatureGroup featureGroup) implements ResolutionResult {
}
