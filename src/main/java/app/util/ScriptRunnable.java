/*
 * Runnable that runs a script in the bridge's web view by loading it as a javascript: URL wrapped
 * in an immediately invoked function.
 */
package app.util;

public class ScriptRunnable implements Runnable {
    public final JsBridge bridge;
    public final String script;

    public ScriptRunnable(JsBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl("javascript:(function() {" + script + "})()");
    }
}
