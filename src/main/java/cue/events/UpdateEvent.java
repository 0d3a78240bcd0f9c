/*
 * Builds a cue's update event from a JSON message through FACTORY. Its descriptor is the one the
 * registry also exposes as UPDATE_TYPE. The factory casts the parse context to the cue and takes
 * the timestamp from the query via DateUtils. With a private constructor, FACTORY is the outside
 * entry point.
 */
package cue.events;

import java.util.Date;

import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.util.DateUtils;
import app.util.JsBridge;
import player.events.Event;
import player.events.EventType;
import player.events.ParseContext;
import player.texttrack.cue.TextTrackCue;
import texttrack.cue.events.CueEventListener;

/**
 * Event fired when a {@link player.texttrack.cue.TextTrackCue} is updated.
 *
 * @see CueEventRegistry
 */
public class UpdateEvent extends TextTrackCueEvent<UpdateEvent> {

  /**
   * Factory creating this event from a JSON message.
   */
  public static final EventFactory<UpdateEvent,TextTrackCue> FACTORY = new EventFactory() {
    @Override
    public UpdateEvent create(JsBridge bridge,
                        EventDescriptor descriptor,
                        JSONObject query,
                        ParseContext parseContext) {
      // The cast throws ClassCastException when the context passed in is not a TextTrackCue.
      TextTrackCue resolvedTarget = (TextTrackCue) parseContext;
      return new UpdateEvent(descriptor,
              DateUtils.parseFromJson(query),
              resolvedTarget
      );
    }
  };

  private UpdateEvent(EventType<UpdateEvent> type,
                       Date timeStamp, CueEventListener listener) {
    super(type, timeStamp, listener);
  }
}
