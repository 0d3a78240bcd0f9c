/*
 * Audio track list: it supplies the audio add, remove and change event types that TrackList's
 * constructor subscribes to, and relies on MediaTrackList for select handling.
 */
package app.track.media.list;

import app.cast.events.EventBridgeBase;
import audio.events.tracklist.AddTrackEvent;
import audio.events.tracklist.RemoveTrackEvent;
import audio.events.tracklist.TrackListChangeEvent;
import audio.events.tracklist.TrackListEvents;
import player.events.EventType;

public class AudioTrackList extends MediaTrackList  {

    /**
     * Returned as this list's event name.
     */
    private static final String NAME = "player.audioTracks";

    public AudioTrackList(EventBridgeBase eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public EventType<AddTrackEvent> addEvent() {
        // This is read during the base constructor, so it returns a static constant and needs no
        // instance state.
        return TrackListEvents.addTrack;
    }

    @Override
    public String getEventName() {
        return NAME;
    }

    @Override
    public EventType<RemoveTrackEvent> removeEvent() {
        return TrackListEvents.removeTrack;
    }

    @Override
    public EventType<TrackListChangeEvent> selectEvent() {
        return TrackListEvents.trackChange;
    }

}
