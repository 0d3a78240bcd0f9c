/*
 * Builds a LoadedDataEvent via FACTORY, reading the payload's timestamp and its currentTime key as
 * text.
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

public class LoadedDataEvent extends BaseEvent<LoadedDataEvent> {

    public static final PlayerListener<LoadedDataEvent> FACTORY = new PlayerListener<LoadedDataEvent>() {

        @Override
        public LoadedDataEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // Parsed before the null check, so it sees the original argument.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            String buffer = "";
            try {
                // The currentTime key is read with getString into buffer; when the key is absent
                // the error is logged and buffer stays empty.
                buffer = data.getString("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }

            return new LoadedDataEvent(descriptor, datetime, buffer);
        }

    };

    private LoadedDataEvent(EventType<LoadedDataEvent> id, Date dateTime, String buffer) {
        super(id, dateTime);
    }

}
