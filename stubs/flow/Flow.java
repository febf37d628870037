// Stand-in for outside code: a cold flow of values.
package flow;

import coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector collector, Continuation completion);
}
