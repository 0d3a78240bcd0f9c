/*
 * Stand-in for Play services' LifecycleActivity: wraps the activity.
 */
package d.d.a.b.d.m.k;

import android.app.Activity;

public class d_2 {
    public final Activity activity;

    public d_2(Activity activity) {
        this.activity = activity;
    }
}
