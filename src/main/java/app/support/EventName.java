/*
 * Holds the event names that EventLogger.log takes; it defines a single constant.
 */
package app.support;

public enum EventName {
    ON_DEVICE_BARCODE_CLOSE
}
