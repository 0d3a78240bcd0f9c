/*
 * Stand-in for AndroidX Core's ActivityCompat: d() is shouldShowRequestPermissionRationale,
 * c() requestPermissions.
 */
package c.h.b;

import android.app.Activity;

public class a_2 {
    public static boolean d(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
