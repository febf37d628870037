// Stand-in for outside code: the measurement client with its event listeners and worker.
package com.google.android.gms.internal.measurement;

import analytics.RemoteMeasurement;

import java.util.ArrayList;

import measurement.Scheduler;

public class MeasurementClient {
    public final ArrayList listeners = new ArrayList();
    public final Scheduler scheduler = new Scheduler();
    public volatile RemoteMeasurement service;

    public void runOnWorker(Runnable task) {
        scheduler.post(task);
    }
}
