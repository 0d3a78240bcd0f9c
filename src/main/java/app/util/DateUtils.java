/*
 * Parses timestamps, either from text or from the "date" key of a JSON object, using a shared
 * pattern with milliseconds and a numeric zone offset. A failed parse comes back as null instead
 * of an exception.
 */
package app.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DateUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    public static final SimpleDateFormat DATE_ONLY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static Date parseFromJson(JSONObject json) {
        String dateStr = "";
        if (json == null) {
            // A null object is replaced with an empty one, so the lookup below takes the logged
            // error path instead of throwing NullPointerException.
            json = new JSONObject();
        }
        try {
            // A missing or non-string key is logged, and parsing goes on with the initial value.
            dateStr = json.getString("date");
        } catch (JSONException e) {
            Log.e("JSONERROR", "", e);
        }
        return parse(dateStr);
    }

    /**
     * dateStr must be non-null, because only ParseException is caught and turned into null.
     */
    public static Date parse(String dateStr) {
        try {
            // The Z pattern letter expects a numeric offset, so each literal Z is rewritten as
            // +0000 before parsing.
            return DATE_FORMAT.parse(dateStr.replace("Z", "+0000"));
        } catch (ParseException e) {
            return null;
        }
    }
}
