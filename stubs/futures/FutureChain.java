// Stand-in for outside code: a chain of futures fed by one completer.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class FutureChain {
    public Completer completer;
}
