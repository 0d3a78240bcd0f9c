/*
 * Abstract player view base whose only addition is a zero default constant.
 */
package valsafen.webview;

public abstract class PlayerConstants implements PlayerWebView {

  public static final int DEFAULT_VALUE = 0;

}
