// Stand-in for outside code: a set of camera features used together.
package featuregroup;

import java.util.Set;

public record FeatureGroup(Set features) {
}
