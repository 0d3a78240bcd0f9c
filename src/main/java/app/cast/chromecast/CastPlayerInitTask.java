/*
 * Runnable that marks a CastPlayerInterface as loaded on the main thread, which opens the gate for
 * its play, pause, seek and other commands.
 */
package app.cast.chromecast;

import app.util.MainThread;

public class CastPlayerInitTask implements Runnable {
    public final CastPlayerInterface player;

    public CastPlayerInitTask(CastPlayerInterface castPlayerInterface) {
        this.player = castPlayerInterface;
    }

    @Override
    public void run() {
        MainThread.checkMainThread();
        player.loaded = true;
    }
}
