package valsafen.webview;

import android.view.View;
import android.webkit.ValueCallback;

import app.valsafen.bridge.WebViewUnavailableException;

public interface PlayerWebView {
    View getView() throws WebViewUnavailableException;
    void evaluateJavascript2(String script, ValueCallback<String> resultCallback);
    void destroy();
    void resumeTimers2();
    WebViewBridge getBridge();
    void addJavascriptInterface2(Object obj, String interfaceName);
    void loadUrl2(String url);

}
