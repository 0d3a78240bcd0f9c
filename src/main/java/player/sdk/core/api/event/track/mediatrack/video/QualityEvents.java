/*
 * Holds the video quality event registry. A static initializer builds one EventDescriptor per
 * event name, pairs it with its event class's parser, stores it in the registry map under that
 * name and exposes it as a typed EventType constant.
 */
package player.sdk.core.api.event.track.mediatrack.video;

import player.events.EventType;
import audio.events.AudioEvent;
import audio.events.quality.MultiQualityEvent;
import texttrack.cue.CueLayout;
import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import app.track.media.MediaTrack;

public class QualityEvents {

  /**
   * Static map from event name to descriptor, filled once by the initializer below with two
   * entries.
   */
  public static final ListenerRegistry<AudioEvent, MediaTrack<CueLayout>> registry = new ListenerRegistry<>();

  public static final EventType<MultiQualityEvent<CueLayout>> targetQualityType;
  public static final EventType<ActiveQualityChangedEvent> activeQualityType;

  // each event type is registered under its event name before it is published
  static {
    // The raw EventDescriptor type lets one object be both stored in the registry and assigned to
    // the generically typed constant. The name given to the descriptor and the map key are the
    // same literal.
    EventDescriptor targetQualityDescriptor = new EventDescriptor<>("targetqualitychanged", TargetQualityChangedEvent.parser);
    registry.listeners.put("targetqualitychanged", targetQualityDescriptor);
    targetQualityType = targetQualityDescriptor;
    EventDescriptor activeQualityDescriptor = new EventDescriptor<>("activequalitychanged", ActiveQualityChangedEvent.parser);
    registry.listeners.put("activequalitychanged", activeQualityDescriptor);
    activeQualityType = activeQualityDescriptor;
  }
}
