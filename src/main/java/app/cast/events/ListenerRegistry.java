/*
 * Holds a mutable map from string keys to event descriptors that share one parse-context type.
 */
package app.cast.events;

import player.events.Event;
import player.events.ParseContext;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry<E extends Event, D extends ParseContext> {
    public Map<String, EventDescriptor<? extends E, D>> listeners = new HashMap<String, EventDescriptor<? extends E, D>>();
}
