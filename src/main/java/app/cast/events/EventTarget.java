package app.cast.events;

import api.event.Event;
import api.event.ParseContext;

public interface EventTarget<E extends Event> extends ParseContext<E> {
    String getEventName();
}
