// Stand-in for outside code: a logger of one tag and priority over android.util.Log.
package measurement;

import android.text.TextUtils;
import android.util.Log;

public class LogLevelLogger {
    private final String tag;
    private final int priority;

    public LogLevelLogger(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String msg) {
        write(msg);
    }

    public void logArg(Object arg, String msg) {
        write(msg, arg);
    }

    public void logWithArg(Object arg, String msg) {
        logArg(arg, msg);
    }

    public void logTwoArgs(Object arg1, Object arg2, String msg) {
        write(msg, arg1, arg2);
    }

    public void logThreeArgs(String msg, Object arg1, Object arg2, Object arg3) {
        write(msg, arg1, arg2, arg3);
    }

    private void write(String msg, Object... args) {
        // In this stub, every message is printed at the logger's fixed tag and priority, with no
        // loggability check. Arguments are joined after ": ", so logTwoArgs(1, 2, "m") prints "m:
        // 1, 2".
        Log.println(priority, tag, args.length == 0 ? msg : msg + ": " + TextUtils.join(", ", args));
    }
}
