/*
 * Turns a player JSON payload into a CanPlayEvent through the static FACTORY, which reads a
 * timestamp and a currentTime value from the payload.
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

public class CanPlayEvent extends BaseEvent<CanPlayEvent> {


    public static final PlayerListener<CanPlayEvent> FACTORY = new PlayerListener<CanPlayEvent>() {

        @Override
        public CanPlayEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // The cast throws ClassCastException when ctx is some other ParseContext type, so
            // callers must pass a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // Parsed from the argument as received, before the null check below swaps in an empty
            // object.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            double currentTime = 0;
            try {
                // getDouble accepts a number or a numeric string such as "3.5"; a missing key
                // throws, is logged under JSONERROR, and currentTime stays 0.
                currentTime = data.getDouble("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new CanPlayEvent(descriptor, datetime, currentTime);
        }

    };

    private CanPlayEvent(
            EventType<CanPlayEvent> id,
            Date dateTime, double currentTime
    ) {
        super(id, dateTime);
    }
}
