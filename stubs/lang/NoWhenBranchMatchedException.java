// Stand-in for outside code: a language runtime's exception for a value no branch expects.
package lang;

public class NoWhenBranchMatchedException extends RuntimeException {
}
