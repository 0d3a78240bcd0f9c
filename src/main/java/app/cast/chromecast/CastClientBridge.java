/*
 * Exposes the Cast framework to page script: the @JavascriptInterface methods report the cast
 * state, hand out a CastBridge per session, and start or end sessions. The constructor must run on
 * the main thread. It looks up the shared CastContext, registers both listeners and the interface,
 * then asks the page to refresh its session state. Cast state changes reach the page as calls to
 * chromecastClientUpwardBridge.notifySessionStateChange. WebView calls these methods off the main
 * thread, so starting and stopping a session are posted to it.
 */
package app.cast.chromecast;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import app.valsafen.chromecast.impl.CastContextHolder;
import app.valsafen.chromecast.impl.StartSessionTask;
import app.util.JsBridge;
import app.util.MainThread;

public class CastClientBridge {
    public final CastContext castContext;
    public final JsBridge bridgeHost;
    public final SessionManager sessionManager;
    /**
     * Registered on castContext by attachListeners and removed by detachListeners; the same final
     * instance is used for both, so removal matches what was added.
     */
    public final CastStateWatcher stateListener;
    /**
     * Every callback here does nothing; this listener is only registered and removed alongside the
     * state listener.
     */
    public final SessionEventListener sessionListener;

    public class CastStateWatcher implements CastStateListener {
        private CastStateWatcher() {
        }

        @Override
        public void onCastStateChanged(int i) {
            // Posts to the main thread before calling into the page; the new state value is
            // dropped, so script must call getState to read it.
            MainThread.runOnMain(new Runnable() {
                @Override
                public void run() {
                    CastClientBridge.this.bridgeHost.evaluate("chromecastClientUpwardBridge.notifySessionStateChange()", JsBridge.NOOP_CALLBACK);
                }
            });
        }
    }

    public class SessionEventListener implements SessionManagerListener {
        private SessionEventListener() {
        }

        @Override
        public void onSessionStarting(Session session) {
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
        }

        @Override
        public void onSessionStartFailed(Session session, int error) {
        }

        @Override
        public void onSessionEnding(Session session) {
        }

        @Override
        public void onSessionEnded(Session session, int error) {
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
        }
    }

    public CastClientBridge(Context context, JsBridge jsBridge) {
        // attachListeners, called below, makes the same main thread check.
        MainThread.checkMainThread();
        this.castContext = CastContext.getSharedInstance(context);
        this.bridgeHost = jsBridge;
        this.sessionManager = this.castContext.getSessionManager();
        this.stateListener = new CastStateWatcher();
        this.sessionListener = new SessionEventListener();
        // Order matters: listeners first, then the object is registered under the name
        // chromecastClientBridge, and only then is the page told to read the state, so its first
        // read finds the bridge.
        attachListeners();
        jsBridge.callHandler(this, "chromecastClientBridge");
        jsBridge.evaluate("chromecastClientUpwardBridge.notifySessionStateChange()", JsBridge.NOOP_CALLBACK);
    }

    /**
     * Cache for getCurrentSession; it is not cleared when a session ends, and a later different
     * session replaces it.
     */
    public CastBridge currentSession;

    /**
     * The bridge of the current cast session, the same one while the session lasts; null without
     * a session.
     */
    @JavascriptInterface
    public CastBridge getCurrentSession() {
        CastSession session = this.sessionManager.getCurrentCastSession();
        if (session == null) {
            return null;
        }
        // Compares by identity: a new CastSession object yields a new CastBridge, while the same
        // object returns the cached bridge.
        if (currentSession == null || currentSession.session != session) {
            currentSession = new CastBridge(session, bridgeHost);
        }
        return currentSession;
    }

    /**
     * The framework's states, from no devices available (1) to connected (4), in this enum's
     * order.
     */
    @JavascriptInterface
    public String getState() {
        // Example: getCastState 4 gives index 3, CONNECTED, and toString returns the constant name
        // CONNECTED, not the Gson name connected.
        return CastState.values()[this.castContext.getCastState() - 1].toString();
    }

    /**
     * Creates the shared CastContextHolder on first use, then posts a StartSessionTask to the main
     * thread; if the user cancels the route chooser, the page receives notifySessionStartFailed
     * with 'abort'.
     */
    @JavascriptInterface
    public void startSession() {
        if (CastContextHolder.instance == null) {
            CastContextHolder.instance = new CastContextHolder();
        }
        CastContextHolder castContextHolder = CastContextHolder.instance;
        Runnable onCancel = new Runnable() {
            @Override
            public void run() {
                CastClientBridge.this.bridgeHost.evaluate("chromecastClientUpwardBridge.notifySessionStartFailed('abort')", JsBridge.NOOP_CALLBACK);
            }
        };
        MainThread.runOnMain(new StartSessionTask(castContextHolder, onCancel));
    }

    @JavascriptInterface
    public void stopSession(final boolean force) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                CastClientBridge.this.sessionManager.endCurrentSession(force);
            }
        });
    }

    /**
     * Must run on the main thread; it pairs with detachListeners, and both use the two final
     * listener fields.
     */
    public final void attachListeners() {
        MainThread.checkMainThread();
        this.castContext.addCastStateListener(this.stateListener);
        this.sessionManager.addSessionManagerListener(this.sessionListener);
    }

    public final void detachListeners() {
        MainThread.checkMainThread();
        this.castContext.removeCastStateListener(this.stateListener);
        this.sessionManager.removeSessionManagerListener(this.sessionListener);
    }
}
