/*
 * Builds a WaitingEvent via FACTORY, reading the payload's timestamp and its currentTime key as a
 * string.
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

public class WaitingEvent extends BaseEvent<WaitingEvent> {

    public static final PlayerListener<WaitingEvent> FACTORY = new PlayerListener<WaitingEvent>() {

        @Override
        public WaitingEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // The timestamp comes from data as passed, which may still be null here.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            String currentPosition = "";
            try {
                // The position is taken as text through getString; an absent key is logged under
                // JSONERROR and the empty string is kept.
                currentPosition = data.getString("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new WaitingEvent(descriptor, datetime, currentPosition);
        }
    };

    private WaitingEvent(EventType<WaitingEvent> id, Date dateTime, String currentPosition) {
        super(id, dateTime);
    }

}
