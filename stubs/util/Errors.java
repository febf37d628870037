// Stand-in for outside code: errors of an encoding library.
package util;

public final class Errors {
    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Unsupported type: "
                + (value == null ? null : value.getClass().getName()));
    }
}
