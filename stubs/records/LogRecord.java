// Stand-in for outside code: a log record around one event.
package records;

import logging.EventBuilder;

public class LogRecord {
    public final EventBuilder event;

    /**
     * In this stub, the code argument is dropped; only the event is kept.
     */
    public LogRecord(EventBuilder event, int code) {
        this.event = event;
    }
}
