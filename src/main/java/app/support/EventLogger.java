/*
 * Makes random UUID session ids and writes one info log line per event, naming the event, the
 * session, and the detector type and formats taken from the record's event builder.
 */
package app.support;

import android.util.Log;

import java.util.UUID;

/** Writes detector events to the log, each under the session it was given. */
public final class EventLogger {
    public String nextSessionId() {
        return UUID.randomUUID().toString();
    }

    public void log(records.LogRecord record, EventName name, String sessionId) {
        logging.EventBuilder event = record.event;
        Log.i("EventLogger", name + " session=" + sessionId + " type=" + event.detectorType
                + " formats=" + event.detectorOptions.formats);
    }
}
