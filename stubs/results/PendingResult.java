// Stand-in for outside code: a pending result completed with a string.
package results;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<String> {
}
