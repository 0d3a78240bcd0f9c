/*
 * A Runnable that stops remote media playback on the bridge's Cast session, after the main-thread
 * check.
 */
package app.cast.chromecast;

import app.util.MainThread;

public class CastBridgeRunnable implements Runnable {
    public final CastBridge bridge;

    public CastBridgeRunnable(CastBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        MainThread.checkMainThread();
        bridge.session.getRemoteMediaClient().stop();
    }
}
