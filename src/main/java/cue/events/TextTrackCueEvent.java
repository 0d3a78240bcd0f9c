/*
 * Base class for cue events: it hands the type and timestamp to Event and keeps the given listener
 * as the public, final cue field.
 */
package cue.events;

import java.util.Date;

import player.events.Event;
import player.events.EventType;
import texttrack.cue.events.CueEventListener;

public abstract class TextTrackCueEvent<E extends TextTrackCueEvent> extends Event<E> {

  /**
   * The cue that fired the event.
   */
  public final CueEventListener cue;

  public TextTrackCueEvent(EventType<E> type, Date timeStamp,CueEventListener listener) {
    super(type, timeStamp);
    this.cue = listener;
  }
}
