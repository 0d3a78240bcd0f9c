/*
 * Defines the source change event, which carries only its type and a timestamp. Its private
 * constructor leaves the static factory as the only way to create one.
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

public class SourceChangeEvent extends BaseEvent<SourceChangeEvent>
{ public static final PlayerListener<SourceChangeEvent> factory = new PlayerListener<SourceChangeEvent>()
  { @Override
    public SourceChangeEvent create(JsBridge api, EventDescriptor descriptor, JSONObject json, ParseContext ctx)
    {
      // The body is used only to parse the timestamp, and none of its other keys are read.
      return new SourceChangeEvent(descriptor, DateUtils.parseFromJson(json));
    }
  };

  private SourceChangeEvent(EventType eventType, Date timestamp)
  { super(eventType, timestamp); }
}
