// Stand-in for outside code: precondition checks.
package checks;

public final class Preconditions {
    public static void checkState(String message, boolean expression) {
        common.Checks.checkStateWithMessage(message, expression);
    }
}
