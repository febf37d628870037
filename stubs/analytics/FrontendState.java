// Stand-in for outside code: the frontend of the in-app measurement runtime.
package analytics;

import common.Checks;

import hooks.EventHook;

public class FrontendState {
    public final MeasurementRuntime runtime;
    public volatile EventHook eventHook;

    public FrontendState(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void assertOnWorker() {
        runtime.worker.assertOnThread();
    }

    public void assertInitialized() {
        Checks.checkStateWithMessage("Not initialized", runtime.frontend == this);
    }
}
