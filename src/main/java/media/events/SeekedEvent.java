/*
 * Builds a SeekedEvent through the static factory field from a payload's timestamp and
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

public class SeekedEvent extends BaseEvent<SeekedEvent>
{ public static final PlayerListener<SeekedEvent> factory = new PlayerListener<SeekedEvent>()
  { @Override
    public SeekedEvent create(JsBridge api, EventDescriptor descriptor, JSONObject body, ParseContext ctx)
    {
      // Requires a non-null body, because optDouble is called on it directly; a missing or
      // non-numeric currentTime yields 0.0 without logging.
      return new SeekedEvent(descriptor, DateUtils.parseFromJson(body), body.optDouble("currentTime", 0.0d));
    }
  };

  private SeekedEvent(EventType eventType, Date timestamp, double currentTime)
  { super(eventType, timestamp); }
}
