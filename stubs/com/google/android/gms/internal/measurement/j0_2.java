// Stand-in for outside code: the wrapper that carries an event listener to the measurement service.
package com.google.android.gms.internal.measurement;

import analytics.OnEventListener;

public final class j0_2 {
    public final OnEventListener a;

    public j0_2(OnEventListener a) {
        this.a = a;
    }
}
