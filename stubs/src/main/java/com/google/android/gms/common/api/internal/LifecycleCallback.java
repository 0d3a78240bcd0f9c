/*
 * Stand-in for Play services' LifecycleCallback: b() is getFragment, the per-activity holder
 * of callbacks that are told when the activity stops.
 */
package com.google.android.gms.common.api.internal;

import d.d.a.b.d.m.k.d_2;
import d.d.a.b.d.m.k.e_2;

public abstract class LifecycleCallback {
    public static e_2 b(d_2 activity) {
        return e_2.of(activity.activity);
    }

    public abstract void onStop();
}
