// Stand-in for outside code: a worker task of the measurement client.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class RegisterListenerTask implements Runnable {
    private final MeasurementClient client;
    private final EventListenerWrapper wrapper;

    public RegisterListenerTask(MeasurementClient client, EventListenerWrapper wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        client.scheduler.checkOnThread();
        if (client.service == null) {
            Log.w("FA", "No measurement service to register the event listener with");
            return;
        }
        try {
            client.service.registerOnMeasurementEventListener(wrapper);
        } catch (Exception e) {
            Log.w("FA", "Failed to register event listener", e);
        }
    }
}
