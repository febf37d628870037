// Stand-in for outside code: a hook on measurement events, implemented by the caller.
package hooks;

public interface EventHook {
}
