package player.callbacks;

/**
 * Callbacks for player lifecycle events
 */
public interface LifecycleCallbacks {
  /**
   * Called when the player opens.
   */
  void onOpen();

  /**
   * Called when the player closes.
   */
  void onClose();

}
