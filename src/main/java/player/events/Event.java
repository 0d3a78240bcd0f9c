/*
 * Base event carrying its type and a timestamp; toString prints both, and StateChangeEvent appends
 * its state to that text.
 */
package player.events;

import java.util.Date;

public class Event<E extends Event> {

  final public EventType<E> type;
  final public Date date;

  public Event(EventType<E> type, Date date) {
    this.type = type;
    this.date = date;
  }

  @Override
  public String toString() {
    return "Event{type=" + this.type + ", date=" + this.date + '}';
  }
}
