/*
 * Abstraction over the view hosting the player page, covering script evaluation, JavaScript
 * interfaces, page loading, timers, teardown and access to its bridge.
 */
package valsafen.webview;

import android.view.View;
import android.webkit.ValueCallback;

import app.valsafen.bridge.WebViewUnavailableException;

public interface PlayerWebView {
    View getView() throws WebViewUnavailableException;
    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
    void destroy();
    void resumeTimers();
    WebViewBridge getBridge();
    void addJavascriptInterface(Object obj, String interfaceName);
    void loadUrl(String url);

}
