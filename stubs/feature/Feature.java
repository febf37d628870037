// Stand-in for outside code: a camera feature of a given type and value.
package feature;

import featuretype.FeatureTypeId;

public record Feature(FeatureTypeId featureTypeId, Object value) {
    public FeatureTypeId getFeatureTypeId() {
        return featureTypeId;
    }
}
