/*
 * Runnable that, like the detach task, removes the bridge's cast state and session listeners, and
 * must run on the main thread.
 */
package app.cast.chromecast;

public class CastBridgeDisposeTask implements Runnable {
    public final CastClientBridge bridge;

    public CastBridgeDisposeTask(CastClientBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        this.bridge.detachListeners();
    }
}
