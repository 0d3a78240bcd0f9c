/*
 * A parse context that supplies the name its listeners are grouped under.
 */
package app.cast.events;

import player.events.Event;
import player.events.ParseContext;

public interface EventTarget<E extends Event> extends ParseContext<E> {
    String getEventName();
}
