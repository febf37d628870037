// Stand-in for outside code: the measurement service of Play services' dynamite module.
package com.google.android.gms.measurement.internal;

import analytics.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public final MeasurementRuntime d;

    public AppMeasurementDynamiteService(MeasurementRuntime d) {
        this.d = d;
    }
}
