/*
 * Checked exception that PlayerWrapper throws when it holds no player view.
 */
package app.valsafen.bridge;

public class WebViewUnavailableException extends Exception {
}
