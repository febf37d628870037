// Stand-in for outside code: the completer of a callback-to-future adapter.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class Completer extends CompletableFuture<Object> {
}
