/*
 * Base class whose logError sends a JSONException to the Android error log.
 */
package app.json.wrap;

import android.util.Log;

import org.json.JSONException;

public class JsonErrorLogger {

    public void logError(JSONException e) {
        Log.e("JSONERROR", "", e);
    }
}
