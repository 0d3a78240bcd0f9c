/*
 * Builds a VolumeChangeEvent via FACTORY, reading currentTime and volume from the payload and
 * keeping volume in a public field.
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

public class VolumeChangeEvent extends BaseEvent<VolumeChangeEvent> {
    /**
     * 0.0 when the payload lacks a usable volume key.
     */
    public final double volume;

    public static final PlayerListener<VolumeChangeEvent> FACTORY = new PlayerListener<VolumeChangeEvent>() {

        @Override
        public VolumeChangeEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // Parsed from the raw argument, before the empty-object fallback.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            double currentTime = 0;
            try {
                currentTime = data.getDouble("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }

            double volume = 0;
            try {
                // Read in its own try, so a missing currentTime does not block it: {"volume":0.5}
                // logs once and gives volume 0.5.
                volume = data.getDouble("volume");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new VolumeChangeEvent(descriptor, datetime, currentTime, volume);
        }

    };

    private VolumeChangeEvent(EventType<VolumeChangeEvent> id, Date dateTime, double currentTime, double volume) {
        super(id, dateTime);
        this.volume = volume;
    }


}
