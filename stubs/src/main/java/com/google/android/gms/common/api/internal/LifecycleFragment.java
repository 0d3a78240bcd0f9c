/*
 * Stand-in for Play services' LifecycleFragment: one per activity, holding callbacks by tag and
 * telling them when the activity stops.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One holder per activity, fed by the application's activity callbacks; it passes on only the
 * stop, where Play services' lifecycle fragment also tells its callbacks of start, resume and
 * destroy.
 */
public class LifecycleFragment implements Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, LifecycleFragment> fragments = new WeakHashMap<>();
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();
    private final Activity activity;

    private LifecycleFragment(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static synchronized LifecycleFragment of(Activity activity) {
        LifecycleFragment fragment = fragments.get(activity);
        if (fragment == null) {
            fragment = new LifecycleFragment(activity);
            fragments.put(activity, fragment);
        }
        return fragment;
    }

    public <T> T getCallbackOrNull(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }

    /** Registers a callback under its tag. */
    public void addCallback(String tag, LifecycleCallback callback) {
        callbacks.put(tag, callback);
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped == activity) {
            for (LifecycleCallback callback : callbacks.values()) {
                callback.onStop();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
