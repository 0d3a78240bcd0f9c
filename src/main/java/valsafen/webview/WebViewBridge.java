/*
 * Java side of the page-to-app bridge, whose @JavascriptInterface methods can be called from the
 * page. Two callback lists hold actions waiting for page events. When the page reports player
 * creation or user-script completion, the matching list runs in order and is then emptied, so each
 * queued action fires at most once. The class also opens http(s) links in external apps and checks
 * certificates against a shared, lazily created trust holder.
 */
package valsafen.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import app.ssl.trust.SslContextHolder;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class WebViewBridge {

    public final Context context;

    /**
     * Guarded by its own monitor; a callback queued after the event has fired waits until the
     * event fires again.
     */
    public final List<ScriptCallback> createdCallbacks = new ArrayList<>();

    public final List<ScriptCallback> userScriptCallbacks = new ArrayList<>();

    public WebViewBridge(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initialize() {
    }

    /**
     * Callback called when ValsaFen has been created in JavaScript.
     */
    @JavascriptInterface
    public void onValsaFenCreatedInJS() {
        // Runs on a WebView background thread; holding the list lock serializes it with other code
        // that locks the same list, and callbacks run while the lock is held.
        synchronized (createdCallbacks) {
            for ( ScriptCallback callback : createdCallbacks ) {
                callback.run();
            }
            createdCallbacks.clear();
        }
    }

    /**
     * Callback called when all the user scripts have been executed.
     */
    @JavascriptInterface
    public void onUserScriptExecutedInJS() {
        synchronized (userScriptCallbacks) {
            for ( ScriptCallback callback : userScriptCallbacks ) {
                callback.run();
            }
            userScriptCallbacks.clear();
        }
    }

    public boolean openUrlExternally(final String url) {
        // Only http and https URLs leave the app; null or any other scheme returns false.
        if ((url == null) || !url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the context is the application context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Checks the single certificate as a chain of length one; any CertificateException means
     * untrusted.
     */
    public final boolean isCertificateTrusted(X509Certificate cert) {
        try {
            X509Certificate[] certs = new X509Certificate[] {cert};
            SslContextHolder holder;
            // Lazily create the shared trust holder
            synchronized (SslContextHolder.class) {
                // The holder is created at most once per process under the class lock and then
                // shared by every bridge.
                if (SslContextHolder.instance == null) {
                    if (this.context == null) {
                        holder = null;
                    } else {
                        SslContextHolder.instance = new SslContextHolder(this.context);
                        holder = SslContextHolder.instance;
                    }
                } else {
                    holder = SslContextHolder.instance;
                }
            }
            // Returns true only when the trust manager accepts the chain without throwing.
            holder.trustManager.checkServerTrusted(certs, "generic");
            return true;
        } catch (CertificateException e) {
            return false;
        }
    }

}
