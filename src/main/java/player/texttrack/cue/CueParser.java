/*
 * Reads date range cue fields from JSON. create builds a DateRangeCue with its start date and then
 * hands it to populateCue, which fills the optional fields. populateCue is also reused when an
 * existing cue receives an update. Binary fields and binary custom attributes go through
 * decodeBase64.
 */
package player.texttrack.cue;

import android.util.Base64;

import app.cast.events.EventBridgeBase;
import app.json.wrap.EventData;
import app.util.DateUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CueParser {

    /**
     * endDate, duration and plannedDuration keep their old values when absent. className,
     * endOnNext, the three scte35 arrays and customAttributes are replaced on every call, becoming
     * null, false or a CueAttributes wrapping null when absent. A parse failure on endDate throws
     * after className has already been set.
     */
    public static void populateCue(JSONObject cueJsonEl, DateRangeCue cue) throws ParseException {
        cue.className = cueJsonEl.optString("class", null);

        String endDateString = cueJsonEl.optString("endDate", null);
        if (endDateString != null) {
            cue.endDate = DateUtils.parse(endDateString);
        }

        // NaN marks a missing or non-numeric value: a duration of 30 is stored, while a missing
        // key leaves the field as it was.
        Double duration = cueJsonEl.optDouble("duration", Double.NaN);
        if (!duration.isNaN()) {
            cue.duration = duration;
        }

        Double plannedDuration = cueJsonEl.optDouble("plannedDuration", Double.NaN);
        if (!plannedDuration.isNaN()) {
            cue.plannedDuration = plannedDuration;
        }

        cue.endOnNext = cueJsonEl.optBoolean("endOnNext", false);

        cue.scte35Cmd = decodeBase64(cueJsonEl.optString("scte35Cmd", null));
        cue.scte35In = decodeBase64(cueJsonEl.optString("scte35In", null));
        cue.scte35Out = decodeBase64(cueJsonEl.optString("scte35Out", null));

        Map<String, Object> customAttributes = null;

        // When no customAttributes object is present, the map stays null and is still wrapped in a
        // new CueAttributes.
        JSONObject customAttributesEl = cueJsonEl.optJSONObject("customAttributes");
        if (customAttributesEl != null) {
            customAttributes = new HashMap<>();
            Iterator<String> it = customAttributesEl.keys();

            while (it.hasNext()) {
                String key = it.next();
                JSONObject attributeEl = customAttributesEl.optJSONObject(key);

                // Entries that are not objects, or that have no type, are skipped; an unknown type
                // leaves value null, so nothing is stored.
                if (attributeEl != null) {
                    String type = attributeEl.optString("type", null);
                    Object value = null;
                    if (type == null) {
                        continue;
                    }

                    switch (type) {
                        case "daterange-ca-type_number":
                            // A non-numeric value gives NaN, and the key is then left out.
                            value = attributeEl.optDouble("value");
                            if (((Double) value).isNaN()) {
                                value = null;
                            }
                            break;
                        case "daterange-ca-type_string":
                            value = attributeEl.optString("value", null);
                            break;
                        case "daterange-ca-type_arraybuffer":
                            String base64String = attributeEl.optString("value", null);
                            if (base64String != null) {
                                // Stored even when decoding fails
                                customAttributes.put(key, decodeBase64(base64String));
                            }
                            break;
                    }

                    if (value != null) {
                        customAttributes.put(key, value);
                    }
                }
            }
        }

        cue.customAttributes = cue.new CueAttributes(customAttributes);
    }

    /**
     * Returns null for null, empty or invalid Base64 input; flag 0 is Base64.DEFAULT.
     */
    public static byte[] decodeBase64(String data) {
        byte[] value = null;
        if (data != null && !data.isEmpty()) {
            try {

                value = Base64.decode(data, 0);
            } catch (IllegalArgumentException e) {
                value = null;
            }
        }

        return value;
    }

    /**
     * Creates a DateRangeCue from the cue JSON.
     */
    public static DateRangeCue create(EventBridgeBase player, String trackType, EventData data, JSONObject cueJsonEl) throws ParseException {
        DateRangeCue cue = new DateRangeCue(player, trackType,
                data.getString("id"),
                cueJsonEl.optDouble("startTime"),
                cueJsonEl.optDouble("endTime"),
                data.getSubset("content"),
                DateUtils.parse(cueJsonEl.optString("startDate"))
        );
        populateCue(cueJsonEl, cue);
        return cue;
    }

}
