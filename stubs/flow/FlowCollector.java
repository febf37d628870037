// Stand-in for outside code: the receiver of a flow's values.
package flow;

import coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation completion);
}
