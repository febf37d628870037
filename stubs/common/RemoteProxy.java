// Stand-in for outside code: an account accessor proxy over a remote binder.
package common;

import android.os.IBinder;
import com.google.android.gms.internal.measurement.BinderProxy;

public class RemoteProxy extends BinderProxy implements AccountAccessor {
    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
