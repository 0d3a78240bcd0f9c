/*
 * Array counterpart of EventData. It holds a never-null JSONArray, and when the element at an
 * index is out of range or is not an object, it logs the error and returns an empty JSONObject.
 */
package app.json.wrap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayWrapper extends JsonErrorLogger {

    public final JSONArray array;

    public JsonArrayWrapper(JSONArray array) {
        if (array == null) {
            array = new JSONArray();
        }
        this.array = array;
    }

    public JSONObject getJsonObject(int index) {
        try {
            return this.array.getJSONObject(index);
        } catch (JSONException e) {
            logError(e);
            return new JSONObject();
        }
    }
}
