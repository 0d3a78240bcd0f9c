/*
 * Runnable that re-registers the bridge's cast state and session listeners; attachListeners checks
 * for the main thread, so run it there.
 */
package app.cast.chromecast;

public class CastBridgeAttachTask implements Runnable {
    public final CastClientBridge bridge;

    public CastBridgeAttachTask(CastClientBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        this.bridge.attachListeners();
    }
}
