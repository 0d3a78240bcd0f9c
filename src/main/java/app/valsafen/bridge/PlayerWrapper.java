/*
 * Holds a player view that may be null and hands out its player and settings, throwing
 * WebViewUnavailableException when there is no view.
 */
package app.valsafen.bridge;

import com.valsafen.android.api.ValsaFenView;

import app.player.PlayerController;
import app.fullscreen.FullscreenController;

public class PlayerWrapper {
    /**
     * Counts the wrappers created so far; each new wrapper takes the current value as its serial,
     * so serials run 0, 1, 2 in creation order.
     */
    public static int instanceCount;
    public FullscreenController host;
    public int serial = instanceCount++;
    public ValsaFenView view;

    public PlayerWrapper(ValsaFenView playerView) {
        this.view = playerView;
    }

    /**
     * Reads view once into a local so that the null check and the call use the same reference.
     */
    public PlayerController getPlayer() throws WebViewUnavailableException {
        ValsaFenView playerView = this.view;
        if (playerView != null) {
            return playerView.getPlayer();
        }
        throw new WebViewUnavailableException();
    }

    public OrientationController getSettings() throws WebViewUnavailableException {
        ValsaFenView playerView = this.view;
        if (playerView != null) {
            return playerView.getSettings();
        }
        throw new WebViewUnavailableException();
    }
}
