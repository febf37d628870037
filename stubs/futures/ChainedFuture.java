// Stand-in for outside code: a future fed by the outcome of an input future.
package futures;

import callbacks.ResultSink;
import concurrent.PendingFuture;

public class ChainedFuture extends CompleterFuture {
    public PendingFuture inputFuture;

    public ChainedFuture(PendingFuture inputFuture, ResultSink sink) {
        this.inputFuture = inputFuture;
        this.sink = sink;
    }
}
