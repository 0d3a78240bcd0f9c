package app.valsafen.bridge;

import com.valsafen.android.api.ValsaFenView;

import player.PlayerMarker;
import player.state.TrackEventListener;
import app.fullscreen2.FullscreenController;

public class PlayerWrapper {
    public static int instanceCount;
    public FullscreenController host;
    /**
     * Taken from a shared counter at construction: the first wrapper gets 0, the next 1.
     */
    public int serial = instanceCount++;
    public ValsaFenView view;

    public PlayerWrapper(ValsaFenView playerView) {
        this.view = playerView;
    }

    /**
     * Both getters throw WebViewUnavailableException instead of returning null while view is null.
     */
    public TrackEventListener getPlayer() throws WebViewUnavailableException {
        ValsaFenView playerView = this.view;
        if (playerView != null) {
            return playerView.getPlayer();
        }
        throw new WebViewUnavailableException();
    }

    public PlayerMarker getSettings() throws WebViewUnavailableException {
        ValsaFenView playerView = this.view;
        if (playerView != null) {
            return playerView.getSettings();
        }
        throw new WebViewUnavailableException();
    }
}
