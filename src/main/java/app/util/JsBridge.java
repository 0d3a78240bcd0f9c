/*
 * Wraps a PlayerWebView so that scripts can be run and objects exposed from any thread. The
 * constructor registers a created callback on the web view's bridge, and that callback sets ready.
 * Until ready is set, evaluate queues its work as more created callbacks; after that it hands the
 * work straight to MainThread. Each web view call goes through MainThread.runOnMain, so it runs on
 * the main looper whether or not the caller is on it.
 */
package app.util;

import android.webkit.ValueCallback;

import player.state.Callback;
import valsafen.webview.PlayerWebView;
import valsafen.webview.ScriptCallback;

public class JsBridge {

    public final PlayerWebView webView;

    /**
     * Set by the created callback and not reset here; evaluate reads it to choose between running
     * the script now and queuing it.
     */
    public boolean ready = false;

    public JsBridge(PlayerWebView webView) {
        this.webView = webView;
        webView.getBridge().createdCallbacks.add(new ScriptCallback() {
            @Override
            public void run() {
                ready = true;
            }
        });
        webView.getBridge().userScriptCallbacks.add(new ScriptCallback() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Wraps the text in single quotes after turning each character that is not an ASCII letter or
     * digit into an underscore, so "ad-start" becomes 'ad_start'; null gives null.
     */
    public static String quoteJs(String event) {
        if (event == null) {
            return null;
        }
        return "'" + event.replaceAll("[^A-Za-z0-9]", "_") + "'";
    }

    /**
     * Evaluates the given script.
     */
    public void evaluate(final String script, final ValueCallback<String> callback) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(script, callback);
                }
            }
        };
        if (ready) {
            MainThread.runOnMain(runnable);
        } else {
            // run once the web view reports it is ready
            webView.getBridge().createdCallbacks.add(new ScriptCallback() {
                @Override
                public void run() {
                    MainThread.runOnMain(runnable);
                }
            });
        }
    }

    /**
     * Passes the object and name to the web view on the main thread.
     */
    public void callHandler(final Object data, final String name) {
        // Unlike evaluate, this does not wait for ready.
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                webView.addJavascriptInterface(data, name);
            }
        });
    }

    /**
     * Evaluates the given {@code script} and notifies the callback once a result is received.
     */
    public void evaluateWithCallback(String script, Callback callback) {
        // Completion is reported through EvaluateCallback, which ignores the script's result.
        evaluate(script, new EvaluateCallback(this, callback));
    }

    /**
     * Shared callback for callers that need no result.
     */
    public static final ValueCallback<String> NOOP_CALLBACK = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String value) {
        }
    };

}
