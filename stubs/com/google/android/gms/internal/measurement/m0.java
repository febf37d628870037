// Stand-in for outside code: the measurement client with its event listeners and worker.
package com.google.android.gms.internal.measurement;

import analytics.RemoteMeasurement;

import java.util.ArrayList;

import measurement.Scheduler;

public class m0 {
    public final ArrayList c = new ArrayList();
    public final Scheduler e = new Scheduler();
    public volatile RemoteMeasurement f;

    public void a(Runnable task) {
        e.post(task);
    }
}
