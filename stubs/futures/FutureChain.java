// Stand-in for outside code: a chain of futures fed by one completer.
package futures;

import concurrent.Completer;

public class FutureChain {
    public Completer completer;
}
