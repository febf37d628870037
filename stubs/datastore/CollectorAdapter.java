// Stand-in for outside code: the collector that turns data-store states into their values.
package datastore;

import coroutines.Continuation;
import flow.FlowCollector;
import stdlib.Unit;

public final class CollectorAdapter implements FlowCollector {
    private final FlowCollector downstream;

    public CollectorAdapter(FlowCollector downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        if (value instanceof Data) {
            return downstream.emit(((Data) value).value, completion);
        }
        if (value instanceof ReadException) {
            throw CollectorAdapter.<RuntimeException>rethrow(((ReadException) value).readException);
        }
        if (value instanceof Final) {
            throw CollectorAdapter.<RuntimeException>rethrow(((Final) value).finalException);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
