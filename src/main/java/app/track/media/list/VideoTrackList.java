package app.track.media.list;

import app.cast.events.EventBridgeBase;
import app.track.media.MediaTrack;
import audio.events.track.TrackEvent;
import audio.events.tracklist.video.VideoTrackListEvents;
import events.EventType;
import model.track.Track;
import model.track.quality.VideoQuality;

/**
 * Video track list, listening to VideoTrackListEvents for add, remove and change.
 */
public class VideoTrackList extends MediaTrackList {

    public static final String NAME = "player.videoTracks";

    public VideoTrackList(EventBridgeBase eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public EventType<? extends TrackEvent<?, Track<VideoQuality>>> addEvent() {
        return VideoTrackListEvents.addTrack;
    }

    @Override
    public String getEventName() {
        // Name under which this list is addressed as an event target.
        return NAME;
    }

    @Override
    public EventType<? extends TrackEvent<?, Track<VideoQuality>>> removeEvent() {
        return VideoTrackListEvents.removeTrack;
    }

    @Override
    public EventType<? extends TrackEvent<?, ? super MediaTrack<VideoQuality>>> selectEvent() {
        return VideoTrackListEvents.trackChange;
    }
}
