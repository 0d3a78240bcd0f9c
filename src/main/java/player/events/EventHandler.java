/*
 * Listener that receives events of type E through handleEvent.
 */
package player.events;

import app.cast.events.EventListenerMarker;

public interface EventHandler<E extends Event> extends EventListenerMarker<E> {

  void handleEvent(E event);

}
