// Stand-in for outside code: the binder proxy of the install referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class A_2 extends x_2 implements C_2 {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public A_2(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
