// Stand-in for outside code: the measurement worker, one thread that runs posted tasks.
package measurement;

import common.Checks;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class Scheduler extends ScheduledThreadPoolExecutor {
    private volatile Thread thread;

    public Scheduler() {
        super(1);
        setThreadFactory(task -> {
            Thread worker = new Thread(task, "measurement-worker");
            worker.setDaemon(true);
            // In this stub, thread always holds the most recently created worker, and
            // checkOnThread compares against that thread alone.
            return thread = worker;
        });
    }

    public Future<?> post(Runnable task) {
        return submit(task);
    }

    public void checkOnThread() {
        Checks.checkStateWithMessage("Call expected from worker thread", Thread.currentThread() == thread);
    }
}
