package player.event.listener;

import media.events.BaseEvent;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.player.PlayerController;

/**
 * Event descriptor bound to PlayerController; the optional label is passed straight to EventDescriptor.
 */
public class PlayerEvent<E extends BaseEvent> extends EventDescriptor<E, PlayerController> {
  public PlayerEvent(String name, EventFactory<E, PlayerController> eventFactory) {
    super(name, eventFactory);
  }

  public PlayerEvent(String name, EventFactory<E, PlayerController> eventFactory, String label) {
    super(name, eventFactory, label);
  }
}
