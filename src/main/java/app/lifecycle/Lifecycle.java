/*
 * Contract for objects with a playing state and a teardown step.
 */
package app.lifecycle;

public interface Lifecycle {
    boolean isPlaying();

    void destroy();

}
