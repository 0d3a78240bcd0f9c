/*
 * Generic single-method callback that receives one value of type T.
 */
package player.state;

public interface ValueCallback2<T> {
  void accept(T value);
}
