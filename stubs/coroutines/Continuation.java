// Stand-in for outside code: the continuation of a suspended call.
package coroutines;

public interface Continuation {
}
