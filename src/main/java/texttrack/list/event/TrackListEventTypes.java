/*
 * Builds, when the class loads, the registry that maps native text track list event names to
 * descriptors and exposes each descriptor as a typed EventType constant. The three names go into
 * this class's own registry, which is separate from the one in TextTrackEventTypes.
 */
package texttrack.list.event;

import player.events.EventType;
import tracklist.events.TrackEvent;
import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import app.track.TrackList;
import media.texttrack.TextTrackImpl;

/**
 * Registers the text track list event types under their event names.
 */
public class TrackListEventTypes {

	/**
	 * Keys are the same name strings given to each descriptor, and the registry's context type is
	 * the track list rather than a single track.
	 */
	public static final ListenerRegistry<TrackEvent, TrackList<TextTrackImpl>> registry = new ListenerRegistry<>();

	public static final EventType<AddTrackEvent> addTrackType;

	public static final EventType<RemoveTrackEvent> removeTrackType;

	public static final EventType<TrackListChangeEvent> changeType;

	static {
		EventDescriptor<AddTrackEvent, TrackList<TextTrackImpl>> addTrackDescriptor =
			new EventDescriptor<>("addtrack", AddTrackEvent.eventFactory, "valsafenEventProcessors.empty_processor");
		registry.listeners.put("addtrack", addTrackDescriptor);
		addTrackType = addTrackDescriptor;

		EventDescriptor<RemoveTrackEvent, TrackList<TextTrackImpl>> removeTrackDescriptor =
			new EventDescriptor<>("removetrack", RemoveTrackEvent.eventFactory, "valsafenEventProcessors.track_list_RemoveEvent_processor");
		registry.listeners.put("removetrack", removeTrackDescriptor);
		removeTrackType = removeTrackDescriptor;

		EventDescriptor<TrackListChangeEvent, TrackList<TextTrackImpl>> changeDescriptor =
			new EventDescriptor<>("change", TrackListChangeEvent.eventFactory, "valsafenEventProcessors.texttrack_list_ChangeEvent_processor");
		// The name "change" is also a key in TextTrackEventTypes.registry. The two do not collide
		// because each class has its own registry, so list changes and single-track changes
		// resolve to different factories.
		registry.listeners.put("change", changeDescriptor);
		changeType = changeDescriptor;
	}

}
