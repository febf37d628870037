// Stand-in for outside code: a future of a list of results, fed by one completer.
package futures;

import concurrent.Completer;

public class ListFuture {
    public Completer resultCompleter;
}
