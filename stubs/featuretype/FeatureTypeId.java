// Stand-in for outside code: the types of camera features.
package featuretype;

public enum FeatureTypeId {
    IMAGE_FORMAT, DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION
}
