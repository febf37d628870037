// Stand-in for outside code: null and equality checks of a language runtime.
package intrinsics;

import java.util.Objects;

public final class Intrinsics {
    public static void checkNotNull(Object value) {
        common.Checks.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
