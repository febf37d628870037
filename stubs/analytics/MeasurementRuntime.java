// Stand-in for outside code: the in-app measurement runtime.
package analytics;

import android.content.Context;

import measurement.AnalyticsRuntime;

public class MeasurementRuntime {
    public final WorkerScheduler worker = new WorkerScheduler();
    public final MeasurementLog log = new MeasurementLog();
    public final FrontendState frontend = new FrontendState(this);
    public final Context context;

    public MeasurementRuntime(Context context) {
        this.context = context;
    }

    public static void checkInitialized(Object component) {
        AnalyticsRuntime.requireInitialized(component);
    }

    public static void checkActive(Object component) {
        AnalyticsRuntime.requireStarted(component);
    }
}
