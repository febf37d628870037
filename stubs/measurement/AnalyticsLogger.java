// Stand-in for outside code: the measurement loggers, one per level and destination.
package measurement;

import android.util.Log;

public class AnalyticsLogger {
    public final LogLevelLogger debug = new LogLevelLogger("FA", Log.DEBUG);
    public final LogLevelLogger verbose = new LogLevelLogger("FA", Log.VERBOSE);
    public final LogLevelLogger info = new LogLevelLogger("FA", Log.INFO);
    public final LogLevelLogger warn = new LogLevelLogger("FA", Log.WARN);
    public final LogLevelLogger error = new LogLevelLogger("FA", Log.ERROR);
    public final LogLevelLogger serviceWarn = new LogLevelLogger("FA-SVC", Log.WARN);
    public final LogLevelLogger serviceError = new LogLevelLogger("FA-SVC", Log.ERROR);
    public final LogLevelLogger monitorWarn = new LogLevelLogger("FA-Monitor", Log.WARN);
    public final LogLevelLogger monitorError = new LogLevelLogger("FA-Monitor", Log.ERROR);
}
