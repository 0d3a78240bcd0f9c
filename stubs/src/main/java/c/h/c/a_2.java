/*
 * Stand-in for AndroidX Core's ContextCompat: a() is checkSelfPermission.
 */
package c.h.c;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
