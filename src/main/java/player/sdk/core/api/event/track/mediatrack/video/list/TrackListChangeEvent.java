/*
 * Builds the event raised when a video track list reports a change. The parser passes the uid that
 * AssetUtils.getTrackUid extracts from the payload to the owning list's getTrackByUid, then pairs
 * the resulting track with the payload's timestamp.
 */
package player.sdk.core.api.event.track.mediatrack.video.list;

import app.util.AssetUtils;
import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.listeners.Track;
import texttrack.cue.CueLayout;
import app.cast.events.EventFactory;
import app.track.TrackList;
import app.track.media.MediaTrack;
import app.util.DateUtils;

import java.util.Date;

public class TrackListChangeEvent
        extends TrackEvent<TrackListChangeEvent, Track<CueLayout>> {

    /**
     * Reads no JSON fields itself. Extracting the uid is left to AssetUtils, and the same data
     * object supplies the timestamp.
     */
    public static final EventFactory<TrackListChangeEvent, TrackList<MediaTrack<CueLayout>>> parser = (bridge, descriptor, data, ctx)-> {
        @SuppressWarnings("unchecked")
        TrackList<MediaTrack<CueLayout>> tracklist = ctx;
        @SuppressWarnings("unchecked")
        MediaTrack<CueLayout> track = tracklist.getTrackByUid(AssetUtils.getTrackUid(data));
        return  new TrackListChangeEvent(descriptor, DateUtils.parseFromJson(data), track);
    };

    /**
     * Private, so instances are only created through parser.
     */
    private TrackListChangeEvent(EventType<TrackListChangeEvent> eventType, Date timeStamp, Track<CueLayout> track) {
        super(eventType, timeStamp, track);
    }

    @Override
    public String toString() {
        return "video.list.TrackListChangeEvent{ " +
                super.toString() +
                " }";
    }
}
