package app.cast.events;

import api.event.Event;

public interface EventListenerMarker<E extends Event> {}
