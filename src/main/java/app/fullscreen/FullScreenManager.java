/*
 * Runs one player's full-screen switch as a state machine held in flags. requestJsFullScreenState
 * posts a presentation-mode script and sets jsSwitchPending. The JS bridge answers by clearing
 * that flag and setting activitySwitchPending. The native side finishes through
 * indicateToggleCompleted, called from the full-screen activity's creation, the inline activity's
 * resume or the bridge. A request made mid-switch is only stored in wantedState with toggleDone
 * false, and indicateToggleCompleted or FullScreenToggleListener sends it once the running switch
 * ends.
 */
package app.fullscreen;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import player.callbacks.LifecycleCallbacks;
import player.callbacks.IntentHandler;
import player.callbacks.EventMarker;
import app.valsafen.bridge.PlayerWrapper;
import app.valsafen.bridge.WebViewUnavailableException;
import app.util.JsBridge;
import app.util.MainThread;
import app.util.ScriptRunnable;
import media.player.sdk.internal.bridge.lifecycle.TpvEventListener;
import app.player.PresentationMode;
import valsafen.webview.PlayerWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the native full-screen state of one PlayerWrapper in step with the web player. wantedState is the
 * target, lastFullScreenState the last finished state, and toggleDone is false while a change is
 * still owed.
 */
public class FullScreenManager implements EventMarker, TpvEventListener {
    static final String TAG = "FULLSCREEN";
    public Class<? extends TpvFullScreenActivity> activityClass = TpvFullScreenActivity.class;
    /**
     * Set by the JS bridge once the web player has switched, and cleared by
     * indicateToggleCompleted when the native view has followed.
     */
    public boolean activitySwitchPending = false;
    public final List<LifecycleCallbacks> fullScreenListeners = new ArrayList();
    public final FullScreenJsBridge jsBridge;
    public JsBridge jsPlayer;
    public final List<IntentHandler> intentListeners = new ArrayList();
    /**
     * Set as soon as a mode script is posted, and cleared when the JS bridge reports the switch.
     */
    public boolean jsSwitchPending = false;
    public boolean lastFullScreenState = false;
    public boolean toggleDone = true;
    public final PlayerWrapper tpv;
    public PlayerWebView viewHolder;
    /**
     * Set by FullScreenToggleListener when the web view has loaded; until then every toggle counts
     * as in progress.
     */
    public boolean webViewLoaded = false;
    public boolean wantedState = false;

    public FullScreenManager(PlayerWrapper tpv) {
        this.tpv = tpv;
        this.jsBridge = new FullScreenJsBridge(this);
    }

    /**
     * Log label for a player: its view's resource name, "Destroyed valsafen" when there is no
     * view, or the numeric id when the name lookup fails.
     */
    public final String describeTpv(PlayerWrapper tpv) {
        try {
            FrameLayout frameLayout = tpv.view;
            if (frameLayout != null) {
                int id = frameLayout.getId();
                FrameLayout view = tpv.view;
                if (view != null) {
                    return view.getResources().getResourceName(id);
                }
                throw new WebViewUnavailableException();
            }
            throw new WebViewUnavailableException();
        } catch (WebViewUnavailableException unused) {
            return "Destroyed valsafen";
        } catch (Exception unused) {
            // Resources.getResourceName throws NotFoundException for an id without a resource
            // name, such as View.NO_ID, and that case ends here.
            StringBuilder sb = new StringBuilder();
            sb.append(tpv.serial);
            return sb.toString();
        }
    }

    public final void indicateToggleCompleted(boolean fullScreen) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[" + describeTpv(this.tpv) + "] indicateFullScreenToggleCompleted fullscreen [" + fullScreen + "]");
        }
        this.activitySwitchPending = false;
        if (fullScreen) {
            for (LifecycleCallbacks fullScreenStateListener : this.fullScreenListeners) {
                fullScreenStateListener.onOpen();
            }
        } else {
            for (LifecycleCallbacks fullScreenStateListener : this.fullScreenListeners) {
                fullScreenStateListener.onClose();
            }
        }
        this.lastFullScreenState = fullScreen;
        // A completion that matches wantedState, or one that arrives with nothing owed, settles
        // the toggle. Example: exitFullScreen during an enter leaves wantedState false and
        // toggleDone false, so the completion with true here posts the inline request.
        if (this.toggleDone || this.wantedState == fullScreen) {
            this.toggleDone = true;
        } else {
            requestJsFullScreenState(this.wantedState);
        }
    }

    public boolean isFullScreenToggleInProgress() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[" + describeTpv(this.tpv) + "] isFullScreenToggleInProgress start: jsFullScreenSwitchSentButNoViewSwitchYet [" + this.jsSwitchPending + "] activitySwitchStartedFromViewSwitchButActivityNotResumedYet [" + this.activitySwitchPending + "] !webViewLoadFinished [" + (!this.webViewLoaded) + "]");
        }
        // Any one flag is enough; exitFullScreen and OrientationListener check this to hold back a
        // new request instead of posting a second script mid-switch.
        if (this.jsSwitchPending || this.activitySwitchPending || !this.webViewLoaded) {
            return true;
        }
        return false;
    }

    public void onCreateFullScreenActivity() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[" + describeTpv(this.tpv) + "] FullscreenActStart onCreateFullScreenActivity ");
        }
        indicateToggleCompleted(true);
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityResume() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[" + describeTpv(this.tpv) + "] onTPVActivityResume - given TPV [" + describeTpv(this.tpv) + "]");
        }
        FrameLayout frameLayout = this.tpv.view;
        if (frameLayout == null) {
            return;
        }
        // Move the container of the player web view back into the inline player view
        View view = null;
        try {
            // Moves the web view container back into the inline view; reattaching only happens
            // when the parent differs, so a repeated resume does nothing. Without a web view there
            // is nothing to move.
            view = (ViewGroup) this.viewHolder.getView().getParent();
        } catch (WebViewUnavailableException unused) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // The container must be detached first because a View that has a parent cannot be added
        // elsewhere. Index -1 appends it with match-parent size.
        if (viewGroup != frameLayout) {
            viewGroup.removeView(view);
            frameLayout.addView(view, -1, TpvFullScreenActivity.MATCH_PARAMS);
        }
        // If JS still wants full screen, the full-screen activity closed without an exit from JS.
        // Full screen is recorded as finished, then exitFullScreen sees lastFullScreenState true,
        // sets toggleDone false and, with no other switch running, posts the inline request.
        if (this.activitySwitchPending) {
            if (!this.fullScreenRequested) {
                indicateToggleCompleted(false);
            } else {
                indicateToggleCompleted(true);
                exitFullScreen();
            }
        }
    }

    /**
     * Called from TpvFullScreenActivity.finish. Setting jsSwitchPending first keeps a switch in
     * progress from here until the bridge answers the inline request.
     */
    public void onNewerTpvTookFullScreen() {
        if (this.fullScreenRequested) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "[" + describeTpv(this.tpv) + "] indicateNewerTPVTookFullScreen - jsFullScreenSwitchSentButNoViewSwitchYet [" + this.jsSwitchPending + "]");
            }
            this.jsSwitchPending = true;
            indicateToggleCompleted(true);
            requestJsFullScreenState(false);
        }
    }

    public boolean fullScreenRequested = false;

    public void exitFullScreen() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[" + describeTpv(this.tpv) + "] exitFullScreen - inProgress [" + isFullScreenToggleInProgress() + "] lastFSstateBeforeInProgress [" + this.lastFullScreenState + "]");
        }
        this.wantedState = false;
        // When the player is neither full screen nor mid-switch there is nothing to undo, and
        // toggleDone is left as is. Mid-switch, only the owed exit is stored; it is sent when the
        // running switch completes.
        if (this.lastFullScreenState || isFullScreenToggleInProgress()) {
            this.toggleDone = false;
            if (!isFullScreenToggleInProgress()) {
                requestJsFullScreenState(false);
            }
        }
    }

    public final void requestJsFullScreenState(boolean fullScreen) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "[" + describeTpv(this.tpv) + "] onRequestJsFullScreenState -  wantedFullScreenState [" + fullScreen + " ] inProgress [" + isFullScreenToggleInProgress() + "] lastFSstateBeforeInProgress [" + this.lastFullScreenState + "]");
        }
        // Set before the post so that isFullScreenToggleInProgress turns true at once, before the
        // script runs.
        this.jsSwitchPending = true;
        Objects.requireNonNull(FullScreenRegistry.instance);
        OrientationListener orientationListener = OrientationListener.current;
        if (orientationListener != null) {
            // Sensor toggles stop while the switch runs; TpvFullScreenActivity.onResume and
            // FullScreenRegistry.onActivityResume enable them again.
            orientationListener.disable();
        }
        PresentationMode mode = fullScreen ? PresentationMode.FULLSCREEN : PresentationMode.INLINE;
        JsBridge bridge = this.jsPlayer;
        String script = "player.presentation.requestMode('" + mode.label + "')";
        // The script runs later on the main thread, so this returns before the web player has seen
        // the request.
        MainThread.HANDLER.post(new ScriptRunnable(bridge, script));
    }
}
