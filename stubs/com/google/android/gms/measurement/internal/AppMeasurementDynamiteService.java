// Stand-in for outside code: the measurement service of Play services' dynamite module.
package com.google.android.gms.measurement.internal;

import analytics.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public final MeasurementRuntime runtime;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
