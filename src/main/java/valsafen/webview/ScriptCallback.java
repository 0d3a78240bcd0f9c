/*
 * Action the bridge runs when a page-side lifecycle event fires.
 */
package valsafen.webview;

public interface ScriptCallback {

  void run();

}
