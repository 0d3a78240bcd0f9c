/*
 * Turns orientation tracking on or off for one fullscreen owner. Enabling marks the owner enabled
 * and, when a context is registered, creates the shared OrientationListener if needed and enables
 * it. Disabling sets the active fullscreen activity back to user portrait when it shows this
 * owner. It also stops and clears the shared listener once no fullscreen view remains, and marks
 * the owner disabled.
 */
package app.valsafen.bridge;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import player.PlayerMarker;
import app.fullscreen.FullScreenRegistry;
import app.fullscreen.OrientationListener;
import app.fullscreen.TpvFullScreenActivity;
import app.fullscreen.FullscreenController;

public class OrientationController implements PlayerMarker {
    public boolean enabled;
    public final FullscreenController owner;

    public OrientationController(FullscreenController fullscreenController) {
        this.owner = fullscreenController;
    }

    public void setActive(boolean active) {
        this.enabled = active;
        if (active) {
            this.owner.enabled = true;
            // Without a registered context the owner is still marked enabled, but no listener
            // starts.
            Context context = FullScreenRegistry.instance.context;
            if (context != null) {
                // One listener is shared through the static OrientationListener.current and reused
                // by every controller.
                if (OrientationListener.current == null) {
                    OrientationListener.current = new OrientationListener(context);
                }
                OrientationListener.current.enable();
                return;
            }
            return;
        }
        FullScreenRegistry registry = FullScreenRegistry.instance;
        FullscreenController controller = this.owner;
        TpvFullScreenActivity activity = registry.activeActivity;
        // Only the activity showing this owner's view is set back to user portrait.
        if ((activity == null ? null : activity.tpv) != null && (activity == null ? null : activity.tpv).host == controller) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        }
        // The shared listener stops only when no fullscreen view is left, so another owner still
        // in fullscreen keeps it running.
        if (!registry.hasFullScreenTpv()) {
            OrientationEventListener listener = OrientationListener.current;
            if (listener != null) {
                listener.disable();
            }
            OrientationListener.current = null;
        }
        this.owner.enabled = false;
    }
}
