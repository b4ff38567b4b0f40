// Stand-in for androidx.core ActivityRecreator's lifecycle check callbacks (tasks.TaskRunnable
// kind 0): registered while an activity is relaunched, holding the token being recreated.
package tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback is empty here; ActivityRecreator's versions record whether the watched activity
 * started, paused or was destroyed.
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object token;
    public Activity activity;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
