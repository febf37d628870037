// Stand-in for outside code: a future whose outcome goes to a result sink.
package futures;

import callbacks.ResultSink;
import java.util.concurrent.CompletableFuture;

public class CompleterFuture extends CompletableFuture<Object> {
    public ResultSink sink;
}
