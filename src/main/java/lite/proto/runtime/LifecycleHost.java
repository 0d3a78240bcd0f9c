package lite.proto.runtime;

import android.app.Activity;

import lite.wrapper.ActivityRef;

/**
 * Tells its service of activity lifecycle events through callbacks it owns.
 */
public class LifecycleHost {

    public interface Service {
        void onActivityDestroyed(ActivityRef<Activity> activity, boolean registered);
    }

    /** Who owns callbacks of a host. */
    public static class CallbackOwner {
        public final LifecycleHost outer;

        public CallbackOwner(LifecycleHost outer) {
            this.outer = outer;
        }
    }

    /** A callback of this host, told when its activity is destroyed. */
    public abstract class LifecycleCallback {
        public final boolean registered;

        public LifecycleCallback(boolean registered) {
            this.registered = registered;
        }

        public abstract void notifyDestroyed();
    }

    public final Service service;

    public LifecycleHost(Service service) {
        this.service = service;
    }
}
