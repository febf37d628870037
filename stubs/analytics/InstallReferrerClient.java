// Stand-in for outside code: the client that asks the install referrer service about a package.
package analytics;

import android.os.Bundle;

public class InstallReferrerClient {
    public final FrontendState owner;
    public final String packageName;
    public Bundle referrer;

    public InstallReferrerClient(FrontendState owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }
}
