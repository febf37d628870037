// Stand-in for outside code: a camera session request with its features and use cases.
package core;

import java.util.List;
import java.util.Set;

public class SessionRequest {
    public final Set requiredFeatures;
    public final List useCases;
    private final Runnable onRefresh;

    public SessionRequest(Set requiredFeatures, List useCases, Runnable onRefresh) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
        this.onRefresh = onRefresh;
    }

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
