/*
 * Runnable that removes the bridge's cast state and session listeners; detachListeners checks for
 * the main thread, so run it there.
 */
package app.cast.chromecast;

public class CastBridgeDetachTask implements Runnable {
    public final CastClientBridge bridge;

    public CastBridgeDetachTask(CastClientBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        this.bridge.detachListeners();
    }
}
