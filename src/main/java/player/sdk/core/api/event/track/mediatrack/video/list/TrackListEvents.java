/*
 * Wires the three track list events into a shared registry. The static initializer creates one
 * EventDescriptor per event name with its event class's parser and a processor name string, stores
 * it under that name, and exposes it as a typed constant.
 */
package player.sdk.core.api.event.track.mediatrack.video.list;

import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.cue.CueLayout;
import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import app.track.TrackList;
import app.track.media.MediaTrack;

/**
 * A registry of all events raised by a TrackList.
 */
public class TrackListEvents {

  /**
   * Keyed by the same literals given to each descriptor: "addtrack", "removetrack" and "change".
   */
  public static final ListenerRegistry<TrackEvent, TrackList<MediaTrack<CueLayout>>> registry = new ListenerRegistry<>();

  public static final EventType<AddTrackEvent> addTrackType;
  public static final EventType<RemoveTrackEvent> removeTrackType;
  public static final EventType<TrackListChangeEvent> trackListChangeType;

  // each event type is registered under its event name before it is published
  static {
    // The third argument, a processor name string, is passed to the descriptor unchanged. Every
    // descriptor here carries one, unlike those in QualityEvents.
    EventDescriptor addTrackDescriptor = new EventDescriptor<>("addtrack", AddTrackEvent.parser, "valsafenEventProcessors.track_list_AddEvent_processor");
    registry.listeners.put("addtrack", addTrackDescriptor);
    addTrackType = addTrackDescriptor;
    EventDescriptor removeTrackDescriptor = new EventDescriptor<>("removetrack", RemoveTrackEvent.parser, "valsafenEventProcessors.track_list_RemoveEvent_processor");
    registry.listeners.put("removetrack", removeTrackDescriptor);
    removeTrackType = removeTrackDescriptor;
    EventDescriptor changeDescriptor = new EventDescriptor<>("change", TrackListChangeEvent.parser, "valsafenEventProcessors.mediatrack_list_ChangeEvent_processor");
    registry.listeners.put("change", changeDescriptor);
    trackListChangeType = changeDescriptor;
  }
}
