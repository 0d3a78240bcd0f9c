/*
 * Builds an ErrorEvent via FACTORY and exposes the payload's error text in the public error field.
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

public class ErrorEvent extends BaseEvent<ErrorEvent> {


    public static final PlayerListener<ErrorEvent> FACTORY = new PlayerListener<ErrorEvent>() {

        @Override
        public ErrorEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // The timestamp is parsed from the argument as passed, which may be null.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            String error = "";
            try {
                // A missing error key throws JSONException, which is logged, so error is then the
                // empty string rather than null.
                error = data.getString("error");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new ErrorEvent(descriptor, datetime, error);
        }

    };

    /**
     * Holds the empty string when the payload had no error key.
     */
    public final String error;

    private ErrorEvent(
            EventType<ErrorEvent> id,
            Date dateTime,
            String error) {
        super(id, dateTime);
        this.error = error;
    }
}
