/*
 * Static holder whose notifications object StartSessionTask reads to find the current activity.
 */
package app.valsafen.global;

import android.content.Context;

public class ActivityHolder {
    public static ActivityHolder instance;
    public final CastInitializer notifications;

    public ActivityHolder(Context context) {
        this.notifications = new CastInitializer(context);
    }
}
