// Stand-in for outside code: the install referrer service interface.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}
