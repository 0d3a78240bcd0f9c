/*
 * Names one event type and pairs it with the factory that builds its Event objects and with the
 * JavaScript processor expression used when it is registered.
 */
package app.cast.events;

import player.events.EventType;
import player.events.Event;
import player.events.ParseContext;

public class EventDescriptor<E extends Event, D extends ParseContext> implements EventType<E> {
    public final String name;
    public final EventFactory<E, D> factory;
    public final String processorName;

    /**
     * Without an explicit processor, the standard valsafenEventProcessors.std_processor expression
     * is used.
     */
    public EventDescriptor(String name, EventFactory<E, D> factory) {
        this.name = name;
        this.factory = factory;
        this.processorName = "valsafenEventProcessors.std_processor";
    }

    public EventDescriptor(String name, EventFactory<E, D> factory, String processorName) {
        this.name = name;
        this.factory = factory;
        this.processorName = processorName;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * PlayerEventBridge splices this bare name into generated script.
     */
    @Override
    public String toString() {
        return name;
    }
}
