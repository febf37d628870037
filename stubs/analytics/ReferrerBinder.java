// Stand-in for outside code: the install referrer service, answering from the referrers it is given.
package analytics;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.z_2;

import java.util.Map;

public class ReferrerBinder extends Binder {
    private final Map<String, Bundle> referrers;

    public ReferrerBinder(Map<String, Bundle> referrers) {
        this.referrers = referrers;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(A_2.DESCRIPTOR);
        Bundle request = (Bundle) z_2.a(data, Bundle.CREATOR);
        reply.writeNoException();
        z_2.b(reply, referrers.get(request.getString("package_name")));
        return true;
    }
}
