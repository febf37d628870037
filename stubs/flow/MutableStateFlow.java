// Stand-in for outside code: a state flow holding one current value.
package flow;

import coroutines.Continuation;
import flowinternal.NullSurrogate;
import java.util.concurrent.atomic.AtomicReference;
import stdlib.Unit;

public class MutableStateFlow extends AtomicReference<Object> implements UpstreamFlow {
    public MutableStateFlow(Object value) {
        super(value == null ? NullSurrogate.NULL : value);
    }

    public Object getValue() {
        Object value = get();
        return value == NullSurrogate.NULL ? null : value;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        collector.emit(getValue(), completion);
        return Unit.INSTANCE;
    }
}
