// Stand-in for outside code: the install referrer service, answering from the referrers it is given.
package analytics;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;
import com.google.android.gms.internal.measurement.ParcelHelper;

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
        data.enforceInterface(InstallReferrerServiceProxy.DESCRIPTOR);
        Bundle request = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        reply.writeNoException();
        ParcelHelper.writeParcelable(reply, referrers.get(request.getString("package_name")));
        return true;
    }
}
