// Stand-in for outside code: a future of a list of results, fed by one completer.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class ListFuture {
    public Completer resultCompleter;
}
