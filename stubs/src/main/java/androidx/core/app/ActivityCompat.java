/*
 * Stand-in for AndroidX Core's ActivityCompat: the framework's permission calls.
 */
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Calls the framework directly, without AndroidX's fallback for API levels below 23.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
