/*
 * Helpers for main-thread work: checkMainThread fails fast when called off the main looper, and
 * runOnMain either runs the task inline or posts it to the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not running on main thread");
        }
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Running inline makes the call synchronous on the main thread but asynchronous on
            // other threads, so callers can't assume the task has finished when this returns.
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
