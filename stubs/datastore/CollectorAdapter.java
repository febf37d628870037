// Stand-in for outside code: the collector that turns data-store states into their values.
package datastore;

import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.ReadException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorAdapter implements FlowCollector {
    private final FlowCollector downstream;

    public CollectorAdapter(FlowCollector downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        if (value instanceof Data) {
            return downstream.emit(((Data) value).getValue(), completion);
        }
        if (value instanceof ReadException) {
            throw CollectorAdapter.<RuntimeException>rethrow(((ReadException) value).getReadException());
        }
        if (value instanceof Final) {
            throw CollectorAdapter.<RuntimeException>rethrow(((Final) value).getFinalException());
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
