/*
 * Empty marker type that lets handlers and dispatchers share one registry.
 */
package app.cast.events;

import player.events.Event;

public interface EventListenerMarker<E extends Event> {}
