/*
 * Shared abstract base for the media events, passing each event type and timestamp on to Event.
 */
package media.events;

import java.util.Date;

import player.events.Event;
import player.events.EventType;

abstract public class BaseEvent<E extends Event> extends Event<E> {
    public BaseEvent(EventType<E> id, Date dateTime) {
        super(id, dateTime);
    }
}
