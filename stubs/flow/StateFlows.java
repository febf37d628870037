// Stand-in for outside code: the factory of state flows.
package flow;

public final class StateFlows {
    public static MutableStateFlow of(Object value) {
        return new MutableStateFlow(value);
    }
}
