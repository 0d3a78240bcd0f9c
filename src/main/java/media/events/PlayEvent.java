/*
 * Builds a PlayEvent from a player's JSON payload through the static FACTORY, the only path since
 * the constructor is private. The timestamp is parsed before a null payload becomes an empty
 * object; "currentTime" is read as a double and then dropped by the constructor, leaving an event
 * of descriptor and timestamp.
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

public class PlayEvent extends BaseEvent<PlayEvent> {


    public static final PlayerListener<PlayEvent> FACTORY = new PlayerListener<PlayEvent>() {

        // A missing or non-numeric "currentTime" is logged and falls back to 0.
        @Override
        public PlayEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // ctx must be null or a PlayerController, or this cast throws ClassCastException.
            PlayerController media = (PlayerController) ctx;
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            double currentTime = 0;
            try {
                // A numeric string such as "3.5" is parsed as well; a failure is logged under the
                // tag JSONERROR with an empty message.
                currentTime = data.getDouble("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new PlayEvent(descriptor, datetime, currentTime);
        }
    };

    /**
     * currentTime is not stored on the event.
     */
    private PlayEvent(
            EventType<PlayEvent> id,
            Date dateTime,
            double currentTime
    ) {
        super(id, dateTime);
    }
}
