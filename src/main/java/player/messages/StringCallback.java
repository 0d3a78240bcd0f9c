package player.messages;

/**
 * Callback for string message targets.
 */
public interface StringCallback {
  /**
   * Invoked when a string is dispatched to the target
   * @param message the message
   */
  void onMessage(String message);
}
