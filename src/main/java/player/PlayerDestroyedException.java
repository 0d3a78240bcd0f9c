package player;

/**
 * Exception thrown when a destroyed ValsaFenView is used.
 */
public class PlayerDestroyedException extends RuntimeException {
  /**
   * The message is fixed; no cause or detail is attached.
   */
  public PlayerDestroyedException() {
    super("Trying to use a destroyed ValsaFenView");
  }
}
