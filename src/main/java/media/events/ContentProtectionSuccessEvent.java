/*
 * Builds a ContentProtectionSuccessEvent from a player JSON payload via FACTORY, reading the
 * timestamp and a mediaTrackType string.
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

public class ContentProtectionSuccessEvent extends BaseEvent<ContentProtectionSuccessEvent> {

    public static final PlayerListener<ContentProtectionSuccessEvent> FACTORY = new PlayerListener<ContentProtectionSuccessEvent>() {

        @Override
        public ContentProtectionSuccessEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // Reads the timestamp from the raw argument, which may still be null at this point.
            final Date datetime = DateUtils.parseFromJson(data);
            // With an empty object, the read below fails through JSONException rather than a
            // NullPointerException.
            if (data == null) data = new JSONObject();
            String mediaTrackType = "";
            try {
                // When the key is absent the exception is logged and mediaTrackType stays the
                // empty string.
                mediaTrackType = data.getString("mediaTrackType");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new ContentProtectionSuccessEvent(descriptor, datetime, mediaTrackType);
        }
    };

    private ContentProtectionSuccessEvent(
            EventType<ContentProtectionSuccessEvent> id,
            Date dateTime,
            String mediaTrackType
    ) {
        super(id, dateTime);
    }
}
