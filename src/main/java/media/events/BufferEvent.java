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

public class BufferEvent extends BaseEvent<BufferEvent> {

    public static final PlayerListener<BufferEvent> FACTORY = new PlayerListener<BufferEvent>() {

        // "currentTime" is read as a string into buffer; a missing key logs and leaves it empty.
        @Override
        public BufferEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            PlayerController media = (PlayerController) ctx;
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            String buffer = "";
            try {
                buffer = data.getString("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }

            return new BufferEvent(descriptor, datetime, buffer);
        }

    };

    /**
     * The buffer value is not stored on the event.
     */
    private BufferEvent(EventType<BufferEvent> id, Date dateTime, String buffer) {
        super(id, dateTime);
    }

}
