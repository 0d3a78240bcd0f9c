package app.fullscreen;

import valsafen.webview.ScriptCallback;

/**
 * Callback run when the web view finishes loading; it sends any full-screen request made before
 * the load.
 */
public class FullScreenToggleListener implements ScriptCallback {
  public final FullScreenManager manager;

  // The web view has finished loading; send a full-screen request that was waiting for it
  @Override
  public void run() {
    FullScreenManager fullScreenManager = this.manager;
    fullScreenManager.webViewLoaded = true;
    fullScreenManager.lastFullScreenState = false;
    // With no pending enter request, just mark the toggle as done.
    if (fullScreenManager.toggleDone || !fullScreenManager.wantedState) {
      fullScreenManager.toggleDone = true;
    } else {
      fullScreenManager.requestJsFullScreenState(true);
    }
  }

  public FullScreenToggleListener(FullScreenManager fullScreenManager) {
    this.manager = fullScreenManager;
  }
}
