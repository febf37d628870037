// Stand-in for outside code: the component that forwards log lines to the runtime's logger.
package measurement;

public class LogForwarder extends RuntimeComponent {
    public LogForwarder(AnalyticsRuntime runtime) {
        super(runtime);
    }
}
