/*
 * Builds an EndedEvent via FACTORY from a payload's timestamp and currentTime.
 */
package media.events;

import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import player.event.listener.PlayerListener;
import app.player.PlayerController;
import app.util.DateUtils;
import app.util.JsBridge;
import player.events.EventType;
import player.events.ParseContext;

public class EndedEvent extends BaseEvent<EndedEvent> {


    public static final PlayerListener<EndedEvent> FACTORY = new PlayerListener<EndedEvent>() {

        @Override
        public EndedEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // Reads the timestamp from the raw argument, before null is replaced by an empty
            // object.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            double currentTime = 0;
            try {
                // A string value such as "7.25" still parses to 7.25; a missing key is logged and
                // currentTime stays 0.
                currentTime = data.getDouble("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new EndedEvent(descriptor, datetime, currentTime);
        }

    };

    private EndedEvent(
            EventType<EndedEvent> id,
            Date dateTime,
            double currentTime
    ) {
        super(id, dateTime);
    }
}
