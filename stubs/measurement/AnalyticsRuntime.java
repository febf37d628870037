// Stand-in for outside code: the measurement runtime that holds its components.
package measurement;

import android.content.Context;

import common.Checks;

import java.time.Clock;

public class AnalyticsRuntime {
    public final Context context;
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final Clock clock = Clock.systemUTC();
    public final Scheduler scheduler = new Scheduler();
    public final Config config = new Config();
    public final ClientEvents events = new ClientEvents(this);
    public final Preferences preferences;

    public AnalyticsRuntime(Context context) {
        this.context = context;
        preferences = new Preferences(context);
    }

    public static void requireInitialized(Object component) {
        Checks.checkStateWithMessage("Component not created", component != null);
    }

    public static void requireStarted(Object component) {
        Checks.checkStateWithMessage("Component not initialized", component != null);
    }

    public boolean isRestricted() {
        return context.isRestricted();
    }
}
