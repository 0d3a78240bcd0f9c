/*
 * Turns a fullscreen request into updates on the fullscreen manager passed in at construction.
 * Requests only count while enabled is true. The manager then records that fullscreen is wanted
 * and asks the page to enter fullscreen, unless a toggle is already running.
 */
package app.fullscreen;

import android.util.Log;

import player.callbacks.EventMarker;

public class FullscreenController {

    public boolean enabled;

    public EventMarker state;

    public FullscreenController(EventMarker state) {

        this.state = state;

    }

    public void requestFullScreen() {

        // While disabled, requests are dropped entirely, including the wanted state below.
        if (!enabled) {
            return;
        }
        // The state given to the constructor must be a FullScreenManager, or this cast throws.
        FullScreenManager manager = (FullScreenManager) state;
        if (Log.isLoggable("FULLSCREEN", Log.DEBUG)) {
            Log.d("FULLSCREEN", "[" + manager.describeTpv(manager.tpv) + "] requestFullScreen - inProgress ["
                    + manager.isFullScreenToggleInProgress() + "] lastFSstateBeforeInProgress ["
                    + manager.lastFullScreenState + "]");
        }
        manager.wantedState = true;
        // For example, if the manager is already fullscreen and no toggle is running, only
        // wantedState changes.
        if (!manager.lastFullScreenState || manager.isFullScreenToggleInProgress()) {
            manager.toggleDone = false;
            if (!manager.isFullScreenToggleInProgress()) {
                manager.requestJsFullScreenState(true);
            }
        }
    }
}
