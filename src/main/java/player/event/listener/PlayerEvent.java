package player.event.listener;

import media.events.BaseEvent;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import media.player.sdk.internal.player.JsPlayer;

/**
 * Event descriptor bound to JsPlayer; the optional label is passed straight to EventDescriptor.
 */
public class PlayerEvent<E extends BaseEvent> extends EventDescriptor<E, JsPlayer> {
  public PlayerEvent(String name, EventFactory<E, JsPlayer> eventFactory) {
    super(name, eventFactory);
  }

  public PlayerEvent(String name, EventFactory<E, JsPlayer> eventFactory, String label) {
    super(name, eventFactory, label);
  }
}
