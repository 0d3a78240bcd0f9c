/*
 * Builds, when the class loads, the registry that maps native text track event names to
 * descriptors, each pairing a name with its event factory and a processor string. The static block
 * fills the registry, so code that reads registry.listeners after class loading finds all six
 * names. Four descriptors are also published as typed EventType constants for listener
 * registration; entercue and exitcue can be reached only through the registry.
 */
package texttrack.event;

import player.events.EventType;
import audio.events.AudioEvent;
import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import media.texttrack.TextTrackImpl;

/**
 * Registers the text track event types under their event names.
 */
public class TextTrackEventTypes {

	/**
	 * Keys are the same name strings passed to each descriptor, so a lookup by native event name
	 * finds the factory that builds the matching event class.
	 */
	public static final ListenerRegistry<AudioEvent, TextTrackImpl> registry = new ListenerRegistry<>();

	public static final EventType<CueChangeEvent> cueChangeType;

	public static final EventType<ChangeEvent> changeType;

	public static final EventType<AddCueEvent> addCueType;

	public static final EventType<RemoveCueEvent> removeCueType;

	static {
		// Each descriptor also serves as the EventType constant, so the object used to register a
		// listener is the same one stored in the registry.
		EventDescriptor<CueChangeEvent, TextTrackImpl> cueChangeDescriptor =
			new EventDescriptor<>("cuechange", CueChangeEvent.eventFactory, "valsafenEventProcessors.texttrack_CueChangeEvent_processor");
		registry.listeners.put("cuechange", cueChangeDescriptor);
		cueChangeType = cueChangeDescriptor;

		EventDescriptor<ChangeEvent, TextTrackImpl> changeDescriptor =
			new EventDescriptor<>("change", ChangeEvent.eventFactory, "valsafenEventProcessors.texttrack_ChangeEvent_processor");
		registry.listeners.put("change", changeDescriptor);
		changeType = changeDescriptor;

		EventDescriptor<AddCueEvent, TextTrackImpl> addCueDescriptor =
			new EventDescriptor<>("addcue", AddCueEvent.eventFactory, "valsafenEventProcessors.empty_processor");
		registry.listeners.put("addcue", addCueDescriptor);
		addCueType = addCueDescriptor;

		EventDescriptor<RemoveCueEvent, TextTrackImpl> removeCueDescriptor =
			new EventDescriptor<>("removecue", RemoveCueEvent.eventFactory, "valsafenEventProcessors.texttrack_RemoveCueEvent_processor");
		registry.listeners.put("removecue", removeCueDescriptor);
		removeCueType = removeCueDescriptor;

		EventDescriptor<EnterCueEvent, TextTrackImpl> enterCueDescriptor =
			new EventDescriptor<>("entercue", EnterCueEvent.eventFactory, "valsafenEventProcessors.texttrack_EnterCueEvent_processor");
		registry.listeners.put("entercue", enterCueDescriptor);

		EventDescriptor<ExitCueEvent, TextTrackImpl> exitCueDescriptor =
			new EventDescriptor<>("exitcue", ExitCueEvent.eventFactory, "valsafenEventProcessors.texttrack_ExitCueEvent_processor");
		registry.listeners.put("exitcue", exitCueDescriptor);
	}

}
