// Stand-in for outside code: a deferred hand-off of a log record to its logger.
package analytics;

import app.support.EventLogger;
import app.support.EventName;
import records.LogRecord;

public class DeferredCall implements Runnable {
    private final EventLogger logger;
    private final LogRecord record;
    private final EventName name;
    private final String sessionId;

    public DeferredCall(EventLogger logger, LogRecord record, EventName name, String sessionId, int kind) {
        this.logger = logger;
        this.record = record;
        this.name = name;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        logger.log(record, name, sessionId);
    }
}
