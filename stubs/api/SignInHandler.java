// Stand-in for outside code: the coordinator of one sign-in.
package api;

import client.RemoteClient;
import java.util.Set;

public class SignInHandler {
    public final ClientManager manager;
    public final RemoteClient signInClient;
    public final Set<?> scopes;

    public SignInHandler(ClientManager manager, RemoteClient signInClient, Set<?> scopes) {
        this.manager = manager;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
