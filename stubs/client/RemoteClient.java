// Stand-in for outside code: a client of a remote sign-in service (host).
package client;

import common.AccountAccessor;
import java.util.Set;

public class RemoteClient {
    public AccountAccessor accessor;
    public Set<?> scopes;
    public int disconnects;

    public void getRemoteService(AccountAccessor accessor, Set<?> scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
    }

    public void disconnect() {
        disconnects++;
    }
}
