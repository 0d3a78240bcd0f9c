package app.cast.chromecast;

/**
 * Lets attachListeners be posted as a Runnable, e.g. to the main thread.
 */
public class CastBridgeAttachTask implements Runnable {
    public final CastBridge2 bridge;

    public CastBridgeAttachTask(CastBridge2 castBridge2) {
        this.bridge = castBridge2;
    }

    @Override
    public void run() {
        this.bridge.attachListeners();
    }
}
