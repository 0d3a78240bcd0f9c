/*
 * Video counterpart of AudioTrackList: it gives the TrackList constructor the video list event
 * types and uses NAME as its event name.
 */
package app.track.media.list;

import app.cast.events.EventBridgeBase;
import app.track.media.MediaTrack;
import tracklist.events.TrackEvent;
import player.sdk.core.api.event.track.mediatrack.video.list.TrackListEvents;
import player.events.EventType;
import texttrack.listeners.Track;
import texttrack.cue.CueLayout;

/**
 * Video track list, listening to TrackListEvents for add, remove and change.
 */
public class VideoTrackList extends MediaTrackList {

    public static final String NAME = "player.videoTracks";

    public VideoTrackList(EventBridgeBase eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public EventType<? extends TrackEvent<?, Track<CueLayout>>> addEvent() {
        // The declared event types differ from TrackList's generic signature, and each handler
        // casts the event when it is dispatched.
        return TrackListEvents.addTrackType;
    }

    @Override
    public String getEventName() {
        return NAME;
    }

    @Override
    public EventType<? extends TrackEvent<?, Track<CueLayout>>> removeEvent() {
        return TrackListEvents.removeTrackType;
    }

    @Override
    public EventType<? extends TrackEvent<?, ? super MediaTrack<CueLayout>>> selectEvent() {
        // Change events reach MediaTrackList.onSelect, which sets the track's enabled flag from
        // the nested track data.
        return TrackListEvents.trackListChangeType;
    }
}
