/*
 * Builds a TimeUpdateEvent via FACTORY and stores the payload's currentTime as the public time
 * field.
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

public class TimeUpdateEvent extends BaseEvent<TimeUpdateEvent> {

    /**
     * Playback position taken from the currentTime key; 0.0 when the key is missing or not
     * numeric.
     */
    public final double time;

    public static final PlayerListener<TimeUpdateEvent> FACTORY = new PlayerListener<TimeUpdateEvent>() {

        @Override
        public TimeUpdateEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // The timestamp is read from the argument before a null payload is replaced.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            double currentTime = 0;
            try {
                // Example: {"currentTime":"12.5"} yields time 12.5, since getDouble parses numeric
                // strings, while {} logs and yields 0.
                currentTime = data.getDouble("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new TimeUpdateEvent(descriptor, datetime, currentTime);
        }

    };

    private TimeUpdateEvent(
            EventType<TimeUpdateEvent> id,
            Date dateTime,
            double time
    ) {
        super(id, dateTime);
        this.time = time;
    }

}
