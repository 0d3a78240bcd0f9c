package app.cast.events;

import api.event.Event;
import api.event.ParseContext;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry<E extends Event, D extends ParseContext> {
    public Map<String, EventDescriptor<? extends E, D>> listeners = new HashMap<String, EventDescriptor<? extends E, D>>();
}
