// Stand-in for outside code: activity lifecycle callbacks that keep each activity they are told of.
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;

/**
 * In this stub, every lifecycle callback, onActivityDestroyed included, appends the activity.
 * Nothing is ever removed, so one activity moving through its lifecycle shows up once per
 * callback.
 */
public class ActivityCallbacks extends ArrayList<Activity> implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        add(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        add(activity);
    }
}
