/*
 * Adapts a WebView script-result callback to a player Callback; the returned value is ignored and
 * only completion is signaled.
 */
package app.util;

import android.webkit.ValueCallback;

import player.state.Callback;

public class EvaluateCallback implements ValueCallback<String> {
    public final Callback callback;

    public EvaluateCallback(JsBridge bridge, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        // A null callback is allowed, and the result is then dropped.
        if (callback != null) {
            callback.onComplete();
        }
    }


}
