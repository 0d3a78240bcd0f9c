package app.cast.chromecast;

/**
 * Disposing only detaches the listeners, the same as CastBridgeDetachTask.
 */
public class CastBridgeDisposeTask implements Runnable {
    public final CastBridge2 bridge;

    public CastBridgeDisposeTask(CastBridge2 castBridge2) {
        this.bridge = castBridge2;
    }

    @Override
    public void run() {
        this.bridge.detachListeners();
    }
}
