/*
 * Holds the process-wide map of players and the one registered full-screen activity. It chooses
 * which player sensor-driven toggles act on: the only registered player, then the player shown in
 * full screen, then the player with the largest visible area. As a lifecycle listener it switches
 * the orientation listener off on pause and back on at resume.
 */
package app.fullscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import app.valsafen.bridge.PlayerWrapper;
import app.valsafen.bridge.WebViewUnavailableException;
import media.player.sdk.internal.bridge.lifecycle.TpvEventListener;

import java.util.HashMap;
import java.util.Map;

public class FullScreenRegistry implements TpvEventListener {
  @SuppressLint({"StaticFieldLeak"})
  public static FullScreenRegistry instance = new FullScreenRegistry();
  public TpvFullScreenActivity activeActivity;
  public Context context;
  /**
   * The activity looks players up by the "tpvID" extra, which the bridge fills with
   * PlayerWrapper.serial, so an entry is found only when it is keyed by that serial.
   */
  public final Map<Integer, PlayerWrapper> tpvById = new HashMap();

  /**
   * Returns -2 for no player, -1 for a missing, hidden or fully clipped view, and width times
   * height otherwise. Example: a visible rect of 1080 by 608 gives 656640.
   */
  public final int computeVisibleArea(PlayerWrapper tpv) {
    if (tpv == null) {
      return -2;
    }
    Rect rect = new Rect();
    FrameLayout frameLayout = tpv.view;
    boolean isShown = frameLayout == null ? false : frameLayout.isShown();
    if (isShown) {
      boolean visible = false;
      FrameLayout view = tpv.view;
      if (view != null) {
        visible = view.getGlobalVisibleRect(rect);
      }
      if (visible) {
        return rect.height() * rect.width();
      }
    }
    return -1;
  }

  @Override
  public void onActivityPause() {
    OrientationListener orientationListener = OrientationListener.current;
    if (orientationListener != null) {
      orientationListener.disable();
    }
  }

  @Override
  public void onActivityResume() {
    // The listener is enabled only while a registered player has auto full screen.
    boolean autoFullScreen = false;
    for (PlayerWrapper tpv : this.tpvById.values()) {
      try {
        if (!tpv.getSettings().enabled) {
          continue;
        }
      } catch (WebViewUnavailableException unused) {
        // A player whose web view is gone does not count.
        continue;
      }
      autoFullScreen = true;
      break;
    }
    OrientationListener orientationListener = OrientationListener.current;
    if (autoFullScreen && orientationListener != null) {
      orientationListener.enable();
    }
  }

  public PlayerWrapper getActiveTpv() {
    if (this.tpvById.size() == 0) {
      return null;
    }
    if (this.tpvById.size() == 1) {
      return tpvById.values().iterator().next();
    }
    TpvFullScreenActivity tpvFullScreenActivity = this.activeActivity;
    if (tpvFullScreenActivity != null) {
      return tpvFullScreenActivity.tpv;
    }
    // Otherwise pick the player with the largest visible area
    PlayerWrapper tpv = null;
    for (PlayerWrapper candidate : this.tpvById.values()) {
      int computeVisibleArea = computeVisibleArea(candidate);
      // The first candidate is compared with computeVisibleArea(null), which is -2, so any
      // positive area wins. After that a strictly larger area is needed, so on a tie the earlier
      // one in HashMap order stays. With no visible player the result is null.
      if (computeVisibleArea > 0 && computeVisibleArea > computeVisibleArea(tpv)) {
        tpv = candidate;
      }
    }
    return tpv;
  }

  public final boolean hasFullScreenTpv() {
    boolean found = false;
    for (PlayerWrapper tpv : this.tpvById.values()) {
      if (tpv.host.enabled) {
        found = true;
      }
    }
    return found;
  }
}
