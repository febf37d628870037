// Stand-in for outside code: the worker thread of the in-app measurement runtime.
package analytics;

import measurement.Scheduler;

public class WorkerScheduler extends Scheduler {
    public void assertOnThread() {
        checkOnThread();
    }
}
