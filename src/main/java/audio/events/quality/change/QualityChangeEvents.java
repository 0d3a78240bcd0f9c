/*
 * Registers the two quality-change event types in a shared static registry, each keyed by the same
 * string that names its descriptor.
 */
package audio.events.quality.change;

import player.events.EventType;
import audio.events.AudioEvent;
import audio.events.quality.MultiQualityEvent;
import texttrack.cue.ActiveQuality;
import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import app.track.media.MediaTrack;

public class QualityChangeEvents {
	public static final ListenerRegistry<AudioEvent, MediaTrack<ActiveQuality>> registry = new ListenerRegistry<>();
	public static final EventType<MultiQualityEvent<ActiveQuality>> targetQualityChanged;
	public static final EventType<ActiveQualityChangedEvent> activeQualityChanged;

	static {
		// The assignment inside put both sets the public constant and stores that same descriptor;
		// the raw cast lets it into the registry's map.
		registry.listeners.put("targetqualitychanged", (EventDescriptor) (targetQualityChanged = new EventDescriptor<>("targetqualitychanged", TargetQualityChangedEvent.processor)));
		registry.listeners.put("activequalitychanged", (EventDescriptor) (activeQualityChanged = new EventDescriptor<>("activequalitychanged", ActiveQualityChangedEvent.processor)));
	}
}
