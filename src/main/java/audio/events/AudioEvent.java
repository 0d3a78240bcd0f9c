/*
 * Base for audio events; it only passes the event type and timestamp up to Event.
 */
package audio.events;

import player.events.Event;
import player.events.EventType;

import java.util.Date;

public abstract class AudioEvent<E extends Event> extends Event<E> {
	public AudioEvent(EventType<E> type, Date timestamp) {
		super(type, timestamp);
	}
}
