/*
 * Holds one target's listeners, as a list for each event type.
 */
package app.cast.events;

import player.events.Event;
import player.events.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerGroup<E extends Event, EL extends EventListenerMarker> {
    public final Map<EventType, CopyOnWriteArrayList<EL>> listenersByType;
    public final EventTarget<? super E> target;

    public ListenerGroup(EventTarget<? super E> target) {
        this.listenersByType = new HashMap();
        this.target = target;
    }

    /**
     * Returns a copy, or a new empty list for an unknown type, so callers can iterate while the
     * group changes.
     */
    public List<EL> getListeners(EventType<E> type) {
        List<EL> list = listenersByType.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * A linear search by name that returns the first matching key, or null when none matches.
     */
    public EventType<E> findType(String eventName) {
        for (EventType key : listenersByType.keySet()) {
            if (key.getName().equals(eventName)) {
                return key;
            }
        }
        return null;
    }

    /**
     * A type counts only when its list is non-empty; a type whose listeners were all removed keeps
     * an empty list and counts as having none.
     */
    public <E extends Event> boolean hasListeners(EventType<E> type) {
        return listenersByType.get(type) != null && !listenersByType.get(type).isEmpty();
    }
}
