// Stand-in for outside code: a worker task that records one event.
package measurement;

import android.os.Bundle;

import app.bridge.ChannelHandler;

public class LogEventTask implements Runnable {
    private final ChannelHandler handler;
    private final String origin;
    private final String name;
    private final Bundle params;

    public LogEventTask(ChannelHandler handler, String origin, String name, Bundle params) {
        this.handler = handler;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        AnalyticsRuntime runtime = ((RuntimeComponent) handler.target).runtime;
        runtime.scheduler.checkOnThread();
        runtime.events.log(origin, name, params, true, true, System.currentTimeMillis());
    }
}
