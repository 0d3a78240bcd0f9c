package app.cast.chromecast;

import app.util.MainThread;

/**
 * Starts handing the messages the device sends on a namespace to the page.
 */
public class CastMessageForwarder implements Runnable {
    public final CastBridge bridge;
    public final String namespace;

    public CastMessageForwarder(CastBridge bridge, String namespace) {
        this.bridge = bridge;
        this.namespace = namespace;
    }

    @Override
    public void run() {
        MainThread.checkMainThread();
        bridge.session.setMessageReceivedCallbacks(namespace, new CastMessageCallback(bridge.jsBridge));
    }
}
