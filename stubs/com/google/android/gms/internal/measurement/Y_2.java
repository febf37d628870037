// Stand-in for outside code: a worker task of the measurement client.
package com.google.android.gms.internal.measurement;

public final class Y_2 implements Runnable {
    private final m0 a;
    private final j0_2 b;

    public Y_2(m0 a, j0_2 b, int kind) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.e.checkOnThread();
        if (a.f == null) {
            L1.b("FA", "No measurement service to register the event listener with", null);
            return;
        }
        try {
            a.f.registerOnMeasurementEventListener(b);
        } catch (Exception e) {
            L1.b("FA", "Failed to register event listener", e);
        }
    }
}
