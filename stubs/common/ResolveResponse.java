// Stand-in for outside code: the account resolution part of a sign-in response.
package common;

import android.os.IBinder;
import connection.ConnectionStatus;

public class ResolveResponse {
    public final ConnectionStatus connectionResult;
    public final IBinder accountBinder;

    public ResolveResponse(ConnectionStatus connectionResult, IBinder accountBinder) {
        this.connectionResult = connectionResult;
        this.accountBinder = accountBinder;
    }
}
