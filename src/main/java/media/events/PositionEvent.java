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

public class PositionEvent extends BaseEvent<PositionEvent> {

    public static final PlayerListener<PositionEvent> FACTORY = new PlayerListener<PositionEvent>() {

        // "currentTime" is read as a string here, so a numeric value comes back in text form; a
        // missing key logs and leaves an empty string.
        @Override
        public PositionEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            PlayerController media = (PlayerController) ctx;
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            String currentPosition = "";
            try {
                currentPosition = data.getString("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new PositionEvent(descriptor, datetime, currentPosition);
        }
    };

    /**
     * The position string is not stored on the event.
     */
    private PositionEvent(EventType<PositionEvent> id, Date dateTime, String currentPosition) {
        super(id, dateTime);
    }

}
