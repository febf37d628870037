// Stand-in for outside code: markers of a coroutine runtime.
package coroutinestate;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
