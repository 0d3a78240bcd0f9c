package app.cast.chromecast;

/**
 * Lets detachListeners be posted as a Runnable, e.g. to the main thread.
 */
public class CastBridgeDetachTask implements Runnable {
    public final CastBridge2 bridge;

    public CastBridgeDetachTask(CastBridge2 castBridge2) {
        this.bridge = castBridge2;
    }

    @Override
    public void run() {
        this.bridge.detachListeners();
    }
}
