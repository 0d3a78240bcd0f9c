/*
 * Listener that a track list registers for its add event; it casts the event to a TrackEvent and
 * hands its track to TrackList.onAdded, ignoring the event data.
 */
package app.track;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import tracklist.events.TrackEvent;
import player.events.Event;

public class TrackAddHandler implements EventDispatcher {

    public final TrackList trackList;

    public TrackAddHandler(TrackList trackList) {
        this.trackList = trackList;
    }

    @Override
    public void dispatch(Event event, EventData data) {
        TrackEvent<?, TrackImpl<?>> addTrackEvent = (TrackEvent<?, TrackImpl<?>>) event;
        trackList.onAdded(addTrackEvent.track);
    }
}
