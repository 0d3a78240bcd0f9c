/*
 * Keeps a reference to the activity now in the foreground by registering for the application's
 * activity lifecycle callbacks. The constructor seeds the field when it is given an activity.
 * Resuming sets the field and pausing clears it, so it is null between a pause and the next
 * resume.
 */
package app.valsafen.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps the activity in front, on which the route chooser opens.
 */
public class CastInitializer implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;

    public CastInitializer(Context context) {
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the held activity's pause clears it; a pause of any other activity leaves the field
        // as it is.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
