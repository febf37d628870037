// Stand-in for outside code: the unit value of a language runtime.
package stdlib;

public enum Unit {
    INSTANCE
}
