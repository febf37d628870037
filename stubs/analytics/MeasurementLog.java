// Stand-in for outside code: the log of the in-app measurement runtime.
package analytics;

import android.util.Log;

import measurement.LogLevelLogger;

public class MeasurementLog {
    public final LogLevelLogger warnings = new LogLevelLogger("FA", Log.WARN);
}
