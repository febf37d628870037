// Stand-in for outside code: the executors tasks use by default.
package tasks;

import executors.DirectExecutor;

public final class DefaultExecutors {
    public static final DirectExecutor direct = new DirectExecutor();
}
