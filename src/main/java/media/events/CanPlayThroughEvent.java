/*
 * Builds can-play-through events from the page's event JSON through the FACTORY listener, which
 * reads the event's date and its currentTime and hands both to the private constructor.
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

public class CanPlayThroughEvent extends BaseEvent<CanPlayThroughEvent> {


    public static final PlayerListener<CanPlayThroughEvent> FACTORY = new PlayerListener<CanPlayThroughEvent>() {

        @Override
        public CanPlayThroughEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // The context must be a PlayerController, or the cast throws.
            PlayerController media = (PlayerController) ctx;
            final Date datetime = DateUtils.parseFromJson(data);
            // The date is read from the data as given; only the time lookup below gets an empty
            // object in place of null.
            if (data == null) data = new JSONObject();
            double currentTime = 0;
            try {
                // getDouble throws on a missing or non-numeric value; the error is logged and the
                // time stays 0.
                currentTime = data.getDouble("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new CanPlayThroughEvent(descriptor, datetime, currentTime);
        }

    };

    private CanPlayThroughEvent(
            EventType<CanPlayThroughEvent> id,
            Date dateTime,
            double currentTime
    ) {
        super(id, dateTime);
    }
}
