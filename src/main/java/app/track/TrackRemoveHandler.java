/*
 * Listener for the list's remove event: it casts the event to a TrackEvent and passes its track to
 * TrackList.onRemoved, which ignores a null track.
 */
package app.track;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import tracklist.events.TrackEvent;
import player.events.Event;

public class TrackRemoveHandler implements EventDispatcher {

    public final TrackList trackList;

    public TrackRemoveHandler(TrackList trackList) {
        this.trackList = trackList;
    }

    @Override
    public void dispatch(Event event, EventData data) {
        TrackEvent<?, TrackImpl<?>> removeTrackEvent = (TrackEvent<?, TrackImpl<?>>) event;
        trackList.onRemoved(removeTrackEvent.track);
    }
}
