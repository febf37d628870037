/*
 * Lists the two detector variants as plain constants with no further state.
 */
package app.support;

public enum DetectorType {
    TYPE_THICK,
    TYPE_THIN
}
