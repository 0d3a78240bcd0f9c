package player.callbacks;

import android.content.Intent;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface IntentHandler {
  /**
   * Handles the given intent
   * @param intent the incoming intent
   */
  void handleIntent(Intent intent);
}
