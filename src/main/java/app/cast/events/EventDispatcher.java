/*
 * A listener that receives the built event together with its raw JSON data.
 */
package app.cast.events;

import app.json.wrap.EventData;

import player.events.Event;

public interface EventDispatcher<E extends Event> extends EventListenerMarker<E> {
    void dispatch(E event, EventData source);
}
