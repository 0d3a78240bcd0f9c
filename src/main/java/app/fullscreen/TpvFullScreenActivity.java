/*
 * Shows a player's web view in full screen. onCreate finds the player, replaces any earlier
 * registered activity, sets the orientation, reports the switch to the manager and moves the web
 * view container into its content. While shown it keeps immersive flags applied, pauses the web
 * player when hidden and plays on return if a renderer reports playing. Back asks the manager to
 * exit, so leaving normally goes through JS and the bridge, which then finishes the activity.
 */
package app.fullscreen;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.valsafen.android.api.ValsaFenView;

import app.valsafen.bridge.PlayerWrapper;
import app.valsafen.bridge.WebViewUnavailableException;
import app.util.EvaluateCallback;
import app.util.JsBridge;
import app.lifecycle.Lifecycle;
import app.player.PlayerController;
import valsafen.webview.PlayerWebView;

import java.util.Iterator;
import java.util.Objects;

/**
 * Full-screen host for one PlayerWrapper, looked up by the "tpvID" extra; only one instance is kept active
 * in FullScreenRegistry at a time.
 */
public class TpvFullScreenActivity extends AppCompatActivity {
  public static final ViewGroup.LayoutParams MATCH_PARAMS = new ViewGroup.LayoutParams(-1, -1);
  /**
   * The first onResume, which comes right after onCreate, only clears this flag and sends no play.
   */
  public boolean firstResume = true;
  public PlayerWrapper tpv;

  @Override
  public void finish() {
    super.finish();
    FullScreenRegistry registry = FullScreenRegistry.instance;
    // A newer activity may already hold the slot, so the slot is cleared only if it still points
    // here.
    if (registry.activeActivity == this) {
      registry.activeActivity = null;
    }
    if (this.tpv != null) {
      try {
        // The manager acts only if its JS side still wants full screen, for example when another
        // player's activity replaces this one.
        getManager().onNewerTpvTookFullScreen();
      } catch (WebViewUnavailableException unused) {
      }
    }
  }

  public FullScreenManager getManager() throws WebViewUnavailableException {
    ValsaFenView valsafenView = this.tpv.view;
    if (valsafenView != null) {
      return valsafenView.getFullScreenManager();
    }
    throw new WebViewUnavailableException();
  }

  public int getUiFlags() {
    return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
  }

  @Override
  public void onBackPressed() {
    try {
      getManager().exitFullScreen();
    } catch (WebViewUnavailableException unused) {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A missing extra reads as 0; with no player under that key there is nothing to show, so the
    // activity finishes.
    this.tpv = FullScreenRegistry.instance.tpvById.get(getIntent().getIntExtra("tpvID", 0));
    if (this.tpv == null) {
      finish();
      return;
    }
    FullScreenRegistry registry = FullScreenRegistry.instance;
    TpvFullScreenActivity previousActivity = registry.activeActivity;
    if (previousActivity != null) {
      // Finishing first lets the previous activity clear the slot and send its player back to
      // inline before this one registers.
      previousActivity.finish();
    }
    registry.activeActivity = this;
    try {
      PlayerWrapper currentTpv = this.tpv;
      FullscreenController fullScreenControl = currentTpv.host;
      // The user's landscape is requested when autoFullScreen is set, the user's portrait otherwise.
      int orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
      if (currentTpv.getSettings().enabled) {
        Objects.requireNonNull(fullScreenControl);
        orientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
      } else {
        Objects.requireNonNull(fullScreenControl);
      }
      setRequestedOrientation(orientation);
      // Clears activitySwitchPending and records full screen through indicateToggleCompleted(true)
      // before the view moves in.
      getManager().onCreateFullScreenActivity();
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      applyImmersiveFlags();
      FullScreenManager manager = getManager();
      // Move the container of the player web view into this activity
      View fullScreenView = null;
      try {
        fullScreenView = (ViewGroup) manager.viewHolder.getView().getParent();
      } catch (WebViewUnavailableException unused) {
        finish();
        return;
      }
      ((ViewGroup) fullScreenView.getParent()).removeView(fullScreenView);
      // The container was detached from the inline frame first, since a View that has a parent
      // cannot be added again; FullScreenManager.onActivityResume moves it back.
      addContentView(fullScreenView, MATCH_PARAMS);
      fullScreenView.invalidate();
      fullScreenView.requestLayout();
    } catch (WebViewUnavailableException unused) {
      finish();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // A pause caused by finish sends no pause script.
    if (!isFinishing()) {
      try {
        JsBridge jsBridge = this.tpv.getPlayer().bridge;
        jsBridge.evaluate("player.pause()", new EvaluateCallback(jsBridge, null));
      } catch (WebViewUnavailableException unused) {
        finish();
        return;
      }
    }
    OrientationListener orientationListener = OrientationListener.current;
    if (orientationListener != null) {
      orientationListener.disable();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      PlayerWebView playerWebView = getManager().viewHolder;
      if (playerWebView != null) {
        playerWebView.resumeTimers();
      }
      PlayerController player = this.tpv.getPlayer();
      boolean isFirst = this.firstResume;
      boolean hasActiveComponent = true;
      boolean shouldResumePlayback = !isFirst;
      // Play is sent only if at least one renderer reports playing; with none, or an empty list,
      // nothing is sent.
      if (shouldResumePlayback) {
        Iterator<Lifecycle> it = player.renderers.iterator();
        while (true) {
          if (it.hasNext()) {
            if (it.next().isPlaying()) {
              break;
            }
          } else {
            hasActiveComponent = false;
            break;
          }
        }
        if (hasActiveComponent) {
          JsBridge jsBridge = this.tpv.getPlayer().bridge;
          jsBridge.evaluate("player.play()", new EvaluateCallback(jsBridge, null));
        }
      } else if (isFirst) {
        this.firstResume = false;
      }
      if (!(OrientationListener.current == null || !this.tpv.getSettings().enabled)) {
        OrientationListener.current.enable();
      }
      // The flags are applied again on each resume and on focus gain, since the system may clear
      // immersive flags while the activity is hidden.
      applyImmersiveFlags();
    } catch (WebViewUnavailableException unused) {
      finish();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      applyImmersiveFlags();
    }
  }

  public final void applyImmersiveFlags() {
    getWindow().getDecorView().setSystemUiVisibility(getUiFlags());
  }
}
