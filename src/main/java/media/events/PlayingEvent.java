/*
 * Builds a PlayingEvent through the static factory field from a payload's timestamp and
 * currentTime.
 */
package media.events;

import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import app.util.DateUtils;
import app.util.JsBridge;
import player.events.Event;
import player.events.EventType;
import player.events.ParseContext;
import player.event.listener.PlayerListener;

/**
 * Silences the raw-type and unchecked warnings from the untyped PlayerListener and EventType
 * below.
 */
@SuppressWarnings("all")

public class PlayingEvent extends BaseEvent<PlayingEvent>
{ public static final PlayerListener<PlayingEvent> factory = new PlayerListener() {
        @Override
        public PlayingEvent create(JsBridge bridge, EventDescriptor eventType, JSONObject dataObj, ParseContext ctxIface) {
            // The reads go through body, which is an empty object when dataObj is null, while the
            // timestamp uses dataObj itself.
            JSONObject body = dataObj;
            if (body == null) {
                body = new JSONObject();
            }
            Date timestamp = DateUtils.parseFromJson(dataObj);
            double currentTime = 0.0d;
            try {
                // There is no context cast here, so any ParseContext is accepted; a missing
                // currentTime is logged and currentTime stays 0.0.
                currentTime = body.getDouble("currentTime");
            } catch (JSONException exc) {
                Log.e("JSONERROR", "", exc);
            }
            return new PlayingEvent(eventType, timestamp, currentTime);
        }
    };

  private PlayingEvent(EventType eventType, Date timestamp, double currentTime)
  { super(eventType, timestamp); }
}
