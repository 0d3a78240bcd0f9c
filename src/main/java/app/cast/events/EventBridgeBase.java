/*
 * Keeps per-target registries of listeners for events raised in page JavaScript. Plain
 * EventHandler callbacks and native EventDispatcher ones are held in separate maps, each keyed by
 * the target's event name and then by event type. Subclasses supply the JavaScript side:
 * addListener calls addEventListener only when a type gains its first listener across both maps,
 * and the remove methods call removeEventListener once neither map has any left. Page JavaScript
 * calls handleEvent, which posts to the main thread, builds one Event through the type's factory
 * and delivers it to dispatchers first, then handlers.
 */
package app.cast.events;

import android.webkit.JavascriptInterface;

import app.util.JsBridge;
import app.util.MainThread;
import app.json.wrap.EventData;

import player.events.Event;
import player.events.EventType;
import player.events.EventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventBridgeBase {
    public final JsBridge player;
    /**
     * Plain handlers, keyed by target event name; each group maps an event type to its handlers.
     */
    public final Map<String, ListenerGroup<? extends Event, EventHandler>> listeners;
    /**
     * Native dispatchers, kept apart from the handlers under the same target names and counted
     * together with them when deciding JavaScript registration.
     */
    public final Map<String, ListenerGroup<? extends Event, EventDispatcher>> nativeListeners;

    public EventBridgeBase(JsBridge player) {
        this.player = player;
        listeners = new HashMap<>();
        nativeListeners = new HashMap<>();
    }

    public abstract void addEventListener(String name, EventDescriptor type);

    public abstract void removeEventListener(String name, EventType<?> type);

    public abstract void removeAllEventListeners(String name);

    /**
     * The caller chooses which map to fill through the last argument; a target's group is created
     * on first use and bound to that target.
     */
    public final <E extends Event, D extends EventTarget<? super E>, EH extends EventListenerMarker<? extends Event>> void addListener(
            D target, EventType<E> type, EH listener, Map<String, ListenerGroup<? extends Event, EH>> listeners) {
        String eventHandlerName = target.getEventName();
        if (listeners.get(eventHandlerName) == null) {
            listeners.put(eventHandlerName, new ListenerGroup<>(target));
        }
        ListenerGroup<?, ?> subscribedListeners = this.listeners.get(target.getEventName());
        ListenerGroup<?, ?> nativeListeners = this.nativeListeners.get(target.getEventName());
        // Both maps are checked before this listener is added, so only the first listener of a
        // type for a target registers in JavaScript; a second handler, or a dispatcher for a type
        // that already has handlers, evaluates nothing.
        if ((subscribedListeners == null || !subscribedListeners.hasListeners(type)) && (nativeListeners == null || !nativeListeners.hasListeners(type))) {
            addEventListener(eventHandlerName, (EventDescriptor) type);
        }
        ListenerGroup<?, EH> group = listeners.get(eventHandlerName);
        // Each type gets its own copy-on-write list; adding the same listener twice keeps two
        // entries, so it runs twice per event.
        if (!group.hasListeners(type)) {
            group.listenersByType.put(type, new CopyOnWriteArrayList<>());
        }
        group.listenersByType.get(type).add(listener);
    }

    /**
     * Removes one plain handler and does nothing if the target has no plain handlers for the type.
     */
    public <E extends Event, D extends EventTarget<? super E>> void removeListener(D target, EventType<E> type, EventHandler<? super E> callback) {
        ListenerGroup<?, EventHandler> listeners = this.listeners.get(target.getEventName());
        ListenerGroup<?, EventDispatcher> nativeListeners = this.nativeListeners.get(target.getEventName());
        if (listeners != null && listeners.hasListeners(type)) {
            List<EventHandler> callbacks = listeners.listenersByType.get(type);
            if (callbacks != null) {
                callbacks.remove(callback);
            }
            // The JavaScript listener stays registered while any dispatcher still listens for this
            // type.
            if (!listeners.hasListeners(type) && (nativeListeners == null || !nativeListeners.hasListeners(type))) {
                removeEventListener(target.getEventName(), type);
            }
        }
    }

    /**
     * Same as removeListener but for dispatchers, always using the fixed player.cast.chromecast
     * group instead of the target's name.
     */
    public <E extends Event, D extends EventTarget<? super E>> void removeChromecastListener(D target, EventType<E> type, EventDispatcher dispatcher) {
        ListenerGroup<?, EventHandler> listeners = this.listeners.get("player.cast.chromecast");
        ListenerGroup<?, EventDispatcher> nativeListeners = this.nativeListeners.get("player.cast.chromecast");
        if (nativeListeners != null && nativeListeners.hasListeners(type)) {
            List<EventDispatcher> callbacks = nativeListeners.listenersByType.get(type);
            if (callbacks != null) {
                callbacks.remove(dispatcher);
            }
            if ((listeners == null || !listeners.hasListeners(type)) && !nativeListeners.hasListeners(type)) {
                removeEventListener("player.cast.chromecast", type);
            }
        }
    }

    /**
     * Drops both groups for the target and removes all its JavaScript listeners in one call,
     * whatever their type.
     */
    public void removeAllListeners(EventTarget target) {
        listeners.remove(target.getEventName());
        nativeListeners.remove(target.getEventName());
        removeAllEventListeners(target.getEventName());
    }

    @JavascriptInterface
    public void handleEvent(final String targetName, final String eventName, final String dataJson) {
        Runnable doEvent = new Runnable() {
            @Override
            public void run() {
                // The type object is found by name in the dispatcher group first, then in the
                // handler group; if neither knows the name, the event is dropped.
                ListenerGroup<?, ?> group = nativeListeners.get(targetName);
                if (group == null || group.findType(eventName) == null) {
                    group = listeners.get(targetName);
                    if (group == null || group.findType(eventName) == null) {
                        group = null;
                    }
                }
                if (group == null) {
                    return;
                }
                EventDescriptor type = (EventDescriptor) group.findType(eventName);

                ListenerGroup<?, EventDispatcher> nativeGroup = nativeListeners.get(targetName);
                ListenerGroup<?, EventHandler> plainGroup = listeners.get(targetName);
                // getListeners returns copies, so listeners added or removed during delivery only
                // affect later events.
                List<EventHandler> callbacks = plainGroup != null ? plainGroup.getListeners(type) : null;
                List<EventDispatcher> nativeCallbacks = nativeGroup != null ? nativeGroup.getListeners(type) : null;

                Event event = null;
                // A literal "undefined" payload, or a factory that returns null, drops the event
                // before any listener runs.
                if (!"undefined".equals(dataJson)) {
                    // One Event is built against the found group's target and shared by every
                    // listener; each dispatcher also gets its own freshly parsed EventData of the
                    // raw JSON.
                    event = type.factory.create(player, type, new EventData(dataJson).data, group.target);
                }
                if (event == null) {
                    return;
                }
                // Dispatchers run before plain handlers.
                if (nativeGroup != null && nativeCallbacks != null) {
                    for (EventDispatcher dispatcher : nativeCallbacks) {
                        dispatcher.dispatch(event, new EventData(dataJson));
                    }
                }
                if (plainGroup == null || callbacks == null) {
                    return;
                }
                for (EventHandler callback : callbacks) {
                    callback.handleEvent(event);
                }
            }
        };
        MainThread.HANDLER.post(doEvent);
    }
}
