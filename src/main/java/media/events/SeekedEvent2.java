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

public class SeekedEvent2 extends BaseEvent<SeekedEvent2>
{ public static final PlayerListener<SeekedEvent2> factory = new PlayerListener<SeekedEvent2>()
  { @Override
    public SeekedEvent2 create(JsBridge api, EventDescriptor descriptor, JSONObject body, ParseContext ctx)
    {
      // Unlike the factories that substitute an empty object, a null body throws
      // NullPointerException at optDouble.
      return new SeekedEvent2(descriptor, DateUtils.parseFromJson(body), body.optDouble("currentTime", 0.0d));
    }
  };

  private SeekedEvent2(EventType eventType, Date timestamp, double currentTime)
  { super(eventType, timestamp); }
}
