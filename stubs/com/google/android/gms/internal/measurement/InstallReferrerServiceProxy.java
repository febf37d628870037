// Stand-in for outside code: the binder proxy of the install referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class InstallReferrerServiceProxy extends BinderProxy implements InstallReferrerService {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public InstallReferrerServiceProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
