/*
 * Stand-in for Play services' LifecycleCallback: getFragment gives the per-activity holder
 * of callbacks that are told when the activity stops.
 */
package com.google.android.gms.common.api.internal;

public abstract class LifecycleCallback {
    public static LifecycleFragment getFragment(LifecycleActivity activity) {
        return LifecycleFragment.of(activity.activity);
    }

    public abstract void onStop();
}
