/*
 * Runnable that tears a player view down: it empties the player view, then the container, and
 * destroys the overlay web view last, after both groups have dropped their children.
 */
package player;

import android.view.ViewGroup;

import valsafen.webview.PlayerWebView;

import com.valsafen.android.api.ValsaFenView;

/**
 * Task that tears down a player view.
 */
public class ViewTeardown implements Runnable {

  public final ValsaFenView playerView;
  public final ViewGroup container;
  public final PlayerWebView overlay;

  public ViewTeardown(ValsaFenView playerView, ViewGroup container, PlayerWebView overlay) {
    this.playerView = playerView;
    this.container = container;
    this.overlay = overlay;
  }

  @Override
  public void run() {
    this.playerView.removeAllViews();
    this.container.removeAllViews();
    this.overlay.destroy();
  }
}
