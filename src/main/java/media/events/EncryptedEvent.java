/*
 * Builds an EncryptedEvent via FACTORY from a payload carrying currentTime, initDataType and
 * initData. Each key is read in its own try block, so one missing key is logged and defaulted
 * without stopping the others.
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

public class EncryptedEvent extends BaseEvent<EncryptedEvent> {

    public final static PlayerListener<EncryptedEvent> FACTORY = new PlayerListener<EncryptedEvent>() {
        @Override
        public EncryptedEvent create(
                JsBridge bridge, EventDescriptor descriptor, JSONObject dataObj, ParseContext ctx
        ) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            final PlayerController media = (PlayerController) ctx;
            // Parsed from dataObj before it is replaced, so it may receive null.
            final Date datetime = DateUtils.parseFromJson(dataObj);
            if (dataObj == null) dataObj = new JSONObject();
            // A final copy of the possibly replaced payload, used by the three reads below.
            final JSONObject data = dataObj;
            double currentTime = 0;
            try {
                // A missing or non-numeric currentTime is logged under JSONERROR and currentTime
                // keeps 0.
                currentTime = data.getDouble("currentTime");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            String initDataType = "";
            try {
                initDataType = data.getString("initDataType");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            String initData = "";
            try {
                // Example: {"currentTime":4} logs twice, once for initDataType and once for
                // initData, and yields 4.0 with two empty strings.
                initData = data.getString("initData");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            return new EncryptedEvent(descriptor, datetime, currentTime, initDataType, initData);
        }
    };

    private EncryptedEvent(
            EventType<EncryptedEvent> id,
            Date dateTime,
            double currentTime,
            String initDataType,
            String initData
    ) {
        super(id, dateTime);
    }
}
