// Stand-in for outside code: the manager of one API client's connection.
package api;

import common.AccountAccessor;
import connection.ConnectionStatus;
import java.util.Set;

public class ClientManager {
    public final Object client;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set<?> scopes;
    public ConnectionStatus failure;

    public ClientManager(Object client, boolean connected) {
        this.client = client;
        this.connected = connected;
    }

    public void onSignInFailed(ConnectionStatus status) {
        failure = status;
    }
}
