// Stand-in for outside code: the measurement service component that schedules event logging.
package measurement;

public class AnalyticsService extends RuntimeComponent {
    public AnalyticsService(AnalyticsRuntime runtime) {
        super(runtime);
    }

    public Scheduler getScheduler() {
        AnalyticsRuntime.requireInitialized(runtime.scheduler);
        return runtime.scheduler;
    }
}
