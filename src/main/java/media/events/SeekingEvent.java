/*
 * Builds a SeekingEvent through the static factory field from a payload's timestamp and
 * currentTime.
 */
package media.events;

import java.util.Date;

import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import app.util.DateUtils;
import app.util.JsBridge;
import player.events.Event;
import player.events.EventType;
import player.events.ParseContext;
import player.event.listener.PlayerListener;

@SuppressWarnings("all")

public class SeekingEvent extends BaseEvent<SeekingEvent>
{ public static final PlayerListener<SeekingEvent> factory = new PlayerListener<SeekingEvent>()
  { @Override
    public SeekingEvent create(JsBridge api, EventDescriptor descriptor, JSONObject body, ParseContext ctx)
    {
      // The timestamp is parsed first, then optDouble runs on body, which must be non-null; an
      // absent currentTime falls back to 0.0 silently.
      return new SeekingEvent(descriptor, DateUtils.parseFromJson(body), body.optDouble("currentTime", 0.0d));
    }
  };

  private SeekingEvent(EventType eventType, Date timestamp, double currentTime)
  { super(eventType, timestamp); }
}
