/*
 * Abstract base of the cast state events, the type on which the EventTypes handlers registry is
 * declared.
 */
package player.events.state;

import java.util.Date;

import player.events.Event;
import player.events.EventType;

public abstract class StateEvent<E extends Event> extends Event<E> {

  public StateEvent(EventType<E> type, Date date) {
    super(type, date);
  }
}
