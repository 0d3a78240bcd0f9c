/*
 * Fills one shared listener registry when the class loads. It maps the names enter, exit and
 * update to descriptors, each pairing the name with the factory of the matching event class. Only
 * the update descriptor gets a third constructor argument.
 */
package cue.events;

import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import player.events.EventType;
import player.texttrack.cue.TextTrackCue;

/**
 * Registry of the events of a {@link TextTrackCue}, keyed by their name.
 */
public class CueEventRegistry {

  public static final ListenerRegistry<TextTrackCueEvent, TextTrackCue> REGISTRY;

  static {
    REGISTRY = new ListenerRegistry<>();

    EventDescriptor<EnterEvent, TextTrackCue> enter = new EventDescriptor<>("enter", EnterEvent.FACTORY);
    REGISTRY.listeners.put("enter",enter);

    EventDescriptor<ExitEvent, TextTrackCue> exit = new EventDescriptor<>("exit", ExitEvent.FACTORY);
    REGISTRY.listeners.put("exit",exit);

    EventDescriptor<UpdateEvent, TextTrackCue> update = new EventDescriptor<>("update", UpdateEvent.FACTORY,"valsafenEventProcessors.texttrackcue_UpdateEvent_processor");
    REGISTRY.listeners.put("update",update);
    // UPDATE_TYPE refers to the same descriptor object stored under update, not a copy.
    UPDATE_TYPE = update;
  }

  public static final EventType<UpdateEvent> UPDATE_TYPE;
}
