// Stand-in for outside code: a sign-in response.
package auth;

import common.ResolveResponse;
import connection.ConnectionStatus;

public class SignInResponse {
    public final ConnectionStatus connectionResult;
    public final ResolveResponse resolveResponse;

    public SignInResponse(ConnectionStatus connectionResult, ResolveResponse resolveResponse) {
        this.connectionResult = connectionResult;
        this.resolveResponse = resolveResponse;
    }
}
