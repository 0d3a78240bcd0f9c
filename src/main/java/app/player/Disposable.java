/*
 * Single-method callback interface whose run method takes no arguments and returns nothing.
 */
package app.player;

public interface Disposable {
    void run();
}
