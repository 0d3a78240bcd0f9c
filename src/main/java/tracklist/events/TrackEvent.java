/*
 * Base class for events about one Identifiable track: it passes the type and timestamp to Event
 * and keeps the track. toString places the track before the parent's own text.
 */
package tracklist.events;

import java.util.Date;

import player.events.Event;
import player.events.EventType;
import texttrack.Identifiable;

public abstract class TrackEvent<E extends Event,T extends Identifiable> extends Event<E> {

  public final T track;

  public TrackEvent(EventType<E> type, Date timeStamp, T track) {
    super(type, timeStamp);
    this.track = track;
  }

  @Override
  public String toString() {
    return "TrackListEvent{" +
            "track=" +  track +
            super.toString() +
            " }";
  }
}
