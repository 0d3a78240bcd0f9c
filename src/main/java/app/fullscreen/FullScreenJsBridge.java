/*
 * Turns the web player's calls into native view switches for the FullScreenManager it wraps,
 * through two JavaScript-callable methods. Entering sets the manager's flags and starts its
 * activity class, passing the player's serial as the "tpvID" extra. Exiting finishes the
 * registry's active full-screen activity if it shows the same player, or reports the toggle
 * complete when no activity is active. Both clear jsSwitchPending because the JS side has
 * answered.
 */
package app.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import player.callbacks.IntentHandler;
import app.valsafen.bridge.PlayerWrapper;

import java.util.Objects;

public class FullScreenJsBridge {
  public final FullScreenManager manager;

  public FullScreenJsBridge(FullScreenManager fullScreenManager) {
    this.manager = fullScreenManager;
  }

  @JavascriptInterface
  public void onEnterFullScreenView() {
    FullScreenManager fullScreenManager = this.manager;
    Objects.requireNonNull(fullScreenManager);
    if (Log.isLoggable(FullScreenManager.TAG, Log.DEBUG)) {
      StringBuilder sb = new StringBuilder("[");
      sb.append(fullScreenManager.describeTpv(fullScreenManager.tpv));
      sb.append("] onEnterFullScreenView - inProgress [");
      sb.append(fullScreenManager.jsSwitchPending);
      sb.append("] lastFSstateBeforeInProgress [");
      sb.append(fullScreenManager.lastFullScreenState);
      sb.append("]");
      Log.d(FullScreenManager.TAG, sb.toString());
    }
    // fullScreenRequested holds the JS side's current mode; onActivityResume and
    // onNewerTpvTookFullScreen read it to learn how a switch ended.
    fullScreenManager.fullScreenRequested = true;
    fullScreenManager.jsSwitchPending = false;
    // Keeps isFullScreenToggleInProgress true until TpvFullScreenActivity.onCreate calls
    // onCreateFullScreenActivity, which clears it.
    fullScreenManager.activitySwitchPending = true;
    FrameLayout view = fullScreenManager.tpv.view;
    // Without a view there is no Context to start from, so no activity starts and the flags above
    // stay set.
    if (view == null) {
      return;
    }
    Context context = view.getContext();
    Intent intent = new Intent(context, fullScreenManager.activityClass);
    // Listeners see the intent before the extra is added and before startActivity, so they can add
    // their own extras.
    for (IntentHandler intentListener : fullScreenManager.intentListeners) {
      intentListener.handleIntent(intent);
    }
    FullScreenRegistry registry = FullScreenRegistry.instance;
    PlayerWrapper tpv = fullScreenManager.tpv;
    Objects.requireNonNull(registry);
    // TpvFullScreenActivity.onCreate looks this serial up in FullScreenRegistry.tpvById and
    // finishes at once if nothing matches.
    intent.putExtra("tpvID", tpv.serial);
    if (Log.isLoggable(FullScreenManager.TAG, Log.DEBUG)) {
      StringBuilder message = new StringBuilder("[");
      message.append(fullScreenManager.describeTpv(fullScreenManager.tpv));
      message.append("] FullscreenActStart context.startActivity(startFullScreenActivityIntent)");
      Log.d(FullScreenManager.TAG, message.toString());
    }
    context.startActivity(intent);
  }

  @JavascriptInterface
  public void onExitFullScreenView() {
    FullScreenManager fullScreenManager = this.manager;
    Objects.requireNonNull(fullScreenManager);
    if (Log.isLoggable(FullScreenManager.TAG, Log.DEBUG)) {
      StringBuilder sb = new StringBuilder(" [");
      sb.append(fullScreenManager.describeTpv(fullScreenManager.tpv));
      sb.append("] onExitFullScreenView - inProgress [");
      sb.append(fullScreenManager.isFullScreenToggleInProgress());
      sb.append("] lastFSstateBeforeInProgress [");
      sb.append(fullScreenManager.lastFullScreenState);
      sb.append("]");
      Log.d(FullScreenManager.TAG, sb.toString());
    }
    fullScreenManager.fullScreenRequested = false;
    fullScreenManager.jsSwitchPending = false;
    fullScreenManager.activitySwitchPending = true;
    TpvFullScreenActivity tpvFullScreenActivity = FullScreenRegistry.instance.activeActivity;
    // After finish, the inline activity resumes, and FullScreenManager.onActivityResume moves the
    // view back and, with fullScreenRequested now false, reports inline. An active activity that
    // shows another player is left running.
    if (tpvFullScreenActivity != null && tpvFullScreenActivity.tpv == fullScreenManager.tpv) {
      tpvFullScreenActivity.finish();
    }
    if (tpvFullScreenActivity == null) {
      fullScreenManager.indicateToggleCompleted(false);
    }
  }
}
