/*
 * Defines the presentation mode change event, which carries only its type and a timestamp. Because
 * the constructor is private, an instance can only be created through the static factory.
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

public class PresentationModeChangeEvent extends BaseEvent<PresentationModeChangeEvent>
{ public static final PlayerListener<PresentationModeChangeEvent> factory = new PlayerListener<PresentationModeChangeEvent>()
  { @Override
    public PresentationModeChangeEvent create(JsBridge api, EventDescriptor descriptor, JSONObject body, ParseContext ctx)
    {
      // The timestamp comes from DateUtils.parseFromJson applied to the raw body; no other key of
      // the body is read.
      return new PresentationModeChangeEvent(descriptor, DateUtils.parseFromJson(body));
    }
  };

  private PresentationModeChangeEvent(EventType eventType, Date timestamp)
  { super(eventType, timestamp); }
}
