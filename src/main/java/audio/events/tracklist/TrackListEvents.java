/*
 * Registers the add, remove and change track-list event types in a shared static registry, each
 * keyed by its event name. Each public constant is assigned inside the put, so the constant and
 * the registry entry are the same descriptor.
 */
package audio.events.tracklist;

import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.cue.ActiveQuality;
import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import app.track.TrackList;
import app.track.media.MediaTrack;

public class TrackListEvents {
	public static final ListenerRegistry<TrackEvent, TrackList<MediaTrack<ActiveQuality>>> registry = new ListenerRegistry<>();
	public static final EventType<AddTrackEvent> addTrack;
	public static final EventType<RemoveTrackEvent> removeTrack;
	public static final EventType<TrackListChangeEvent> trackChange;

	static {
		registry.listeners.put("addtrack", (EventDescriptor) (addTrack = new EventDescriptor<>("addtrack",
			AddTrackEvent.processor,
			"valsafenEventProcessors.track_list_AddEvent_processor"
		)));
		registry.listeners.put("removetrack", (EventDescriptor) (removeTrack = new EventDescriptor<>("removetrack",
			RemoveTrackEvent.processor,
			"valsafenEventProcessors.track_list_RemoveEvent_processor"
		)));
		// The key matches the descriptor's own name, so a lookup by event name finds trackChange.
		registry.listeners.put("change", (EventDescriptor) (trackChange = new EventDescriptor<>("change",
			TrackListChangeEvent.processor,
			"valsafenEventProcessors.mediatrack_list_ChangeEvent_processor")));
	}
}
