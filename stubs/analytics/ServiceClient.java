// Stand-in for outside code: the connection to the measurement service, dropped when idle.
package analytics;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ServiceClient {
    public volatile RemoteMeasurement service;
    public final MeasurementRuntime host;
    public volatile ScheduledFuture<?> timeout;

    public ServiceClient(MeasurementRuntime host, RemoteMeasurement service) {
        this.host = host;
        this.service = service;
    }

    public void scheduleTimeout() {
        if (timeout != null) {
            timeout.cancel(false);
        }
        timeout = host.worker.schedule(() -> service = null, 60, TimeUnit.SECONDS);
    }
}
