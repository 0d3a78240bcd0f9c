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

public class SeekingEvent2 extends BaseEvent<SeekingEvent2>
{ public static final PlayerListener<SeekingEvent2> factory = new PlayerListener<SeekingEvent2>()
  { @Override
    public SeekingEvent2 create(JsBridge api, EventDescriptor descriptor, JSONObject body, ParseContext ctx)
    {
      // No null substitution: a null body throws NullPointerException at optDouble.
      return new SeekingEvent2(descriptor, DateUtils.parseFromJson(body), body.optDouble("currentTime", 0.0d));
    }
  };

  private SeekingEvent2(EventType eventType, Date timestamp, double currentTime)
  { super(eventType, timestamp); }
}
