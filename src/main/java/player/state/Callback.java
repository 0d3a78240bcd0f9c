/*
 * Callback interface with one method that takes no argument and returns nothing.
 */
package player.state;

public interface Callback {
  void onComplete();
}
