/*
 * Runnable that stops the player's RemoteMediaClient on the main thread, neither checking nor
 * changing loaded, unlike the gated stop command.
 */
package app.cast.chromecast;

import app.util.MainThread;

public class CastPlayerResetTask implements Runnable {
    public final CastPlayerInterface player;

    public CastPlayerResetTask(CastPlayerInterface castPlayerInterface) {
        this.player = castPlayerInterface;
    }

    @Override
    public void run() {
        MainThread.checkMainThread();
        player.client.stop();
    }
}
