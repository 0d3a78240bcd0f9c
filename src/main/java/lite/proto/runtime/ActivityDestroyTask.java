/*
 * Lifecycle callback that, on destruction, passes the host's service a new ActivityRef for the
 * stored activity plus the inherited registered value.
 */
package lite.proto.runtime;

import android.app.Activity;

import lite.proto.runtime.LifecycleHost.CallbackOwner;
import lite.proto.runtime.LifecycleHost.LifecycleCallback;
import lite.wrapper.ActivityRef;

// Forwards the destruction of an activity to the host's service.
public final class ActivityDestroyTask extends LifecycleCallback {
    public final CallbackOwner host;
    public final Activity activity;

    public ActivityDestroyTask(CallbackOwner callbackOwner, Activity activity) {
        // Qualified super call: the owner's outer instance becomes the enclosing instance that the
        // inner LifecycleCallback class requires.
        callbackOwner.outer.super(true);
        host = callbackOwner;
        this.activity = activity;
    }

    @Override
    public final void notifyDestroyed() {
        host.outer.service.onActivityDestroyed(new ActivityRef<>(activity), registered);
    }
}
