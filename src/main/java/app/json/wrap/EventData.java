/*
 * Wraps a JSONObject so that reads never throw: each getter catches JSONException, logs it through
 * the inherited logError, and returns a fixed fallback instead. Both constructors ensure data is
 * non-null by substituting an empty object for a null object or for text that does not parse.
 * Because of that, the getters can dereference it without checking. Callers cannot tell a missing
 * or mistyped key from a stored value equal to the fallback, such as -1 from getInt or "" from
 * getString.
 */
package app.json.wrap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventData extends JsonErrorLogger {

    public final JSONObject data;

    public EventData(JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        this.data = data;
    }

    public EventData(String data) {
        JSONObject jsonData;
        try {
            jsonData = new JSONObject(data);
        } catch (JSONException e) {
            logError(e);
            jsonData = new JSONObject();
        }
        this.data = jsonData;
    }

    /**
     * Builds a new object holding only the named keys. Names that are absent from data are left
     * out rather than failing.
     */
    public JSONObject getSubset(String... names) {
        try {
            return new JSONObject(this.data, names);
        } catch (JSONException e) {
            logError(e);
            return new JSONObject();
        }
    }

    public double getDouble(String name) {
        try {
            return this.data.getDouble(name);
        } catch (JSONException e) {
            logError(e);
            return 0.0;
        }
    }

    public int getInt(String name) {
        try {
            return this.data.getInt(name);
        } catch (JSONException e) {
            logError(e);
            return -1;
        }
    }

    public JSONArray getJsonArray(String name) {
        try {
            return this.data.getJSONArray(name);
        } catch (JSONException e) {
            logError(e);
            return new JSONArray();
        }
    }

    public JSONObject getJsonObject(String name) {
        try {
            return this.data.getJSONObject(name);
        } catch (JSONException e) {
            logError(e);
            return new JSONObject();
        }
    }

    public String getString(String name) {
        try {
            return this.data.getString(name);
        } catch (JSONException e) {
            logError(e);
            return "";
        }
    }
}
