// Stand-in for outside code: a component of the measurement runtime.
package measurement;

public class RuntimeComponent {
    public final AnalyticsRuntime runtime;

    public RuntimeComponent(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }
}
