/*
 * Builds a ProtectionEvent via FACTORY by reading six content-protection values out of the payload
 * through an EventData wrapper. Arguments are evaluated left to right, so the timestamp is parsed
 * before the wrapper reads mediaTrackType, error, licenseAcquisitionURL, status, statusText and
 * licenseAcquisitionMessage in that order.
 */
package media.events;

import java.util.Date;

import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import player.event.listener.PlayerListener;
import app.player.PlayerController;
import app.util.DateUtils;
import app.util.JsBridge;
import player.events.EventType;
import player.events.ParseContext;

public class ProtectionEvent extends BaseEvent<ProtectionEvent> {
    public static final PlayerListener<ProtectionEvent> FACTORY = new PlayerListener<ProtectionEvent>() {

        @Override
        public ProtectionEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject dataObj, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            final PlayerController media = (PlayerController) ctx;
            // Wraps the raw dataObj with no null substitution here; how absent keys are handled
            // rests on EventData.
            final app.json.wrap.EventData data = new app.json.wrap.EventData(dataObj);
            return new ProtectionEvent(
                    descriptor,
                    DateUtils.parseFromJson(dataObj),
                    data.getString("mediaTrackType"),
                    data.getString("error"),
                    data.getString("licenseAcquisitionURL"),
                    data.getInt("status"),
                    data.getString("statusText"),
                    data.getString("licenseAcquisitionMessage")
            );
        }
    };

    private ProtectionEvent(
            EventType<ProtectionEvent> id,
            Date dateTime,
            String mediaTrackType,
            String error,
            String licenseAcquisitionURL,
            int status,
            String statusText,
            String licenseAcquisitionMessage
    ) {
        super(id, dateTime);
    }
}
