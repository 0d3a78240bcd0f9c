/*
 * State event carrying a cast error parsed from JSON. Its FACTORY, registered as "error" in
 * EventTypes, reads the "error" object of the data, maps its "errorCode" to a CastErrorCode and
 * its "description" to text, and wraps both with the date parsed from the data. A missing or
 * malformed error part does not throw; it becomes an empty object, a null code or an empty
 * description.
 */
package player.events.state;

import android.util.Log;

import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.valsafen.chromecast.impl.CastDeviceChannel;
import app.util.DateUtils;
import app.util.JsBridge;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import player.cast.status.CastError;
import player.cast.status.CastErrorCode;
import player.events.EventType;

public class ErrorEvent extends StateEvent<ErrorEvent> {

  final public CastError errorStatus;

  public ErrorEvent(EventType type, Date date, CastError errorStatus) {
    super(type, date);
    this.errorStatus = errorStatus;
  }

  public static final EventFactory<ErrorEvent, CastDeviceChannel> FACTORY =
      new EventFactory<ErrorEvent, CastDeviceChannel>() {
        @Override
        public ErrorEvent create(JsBridge jsBridge, EventDescriptor type, JSONObject data, CastDeviceChannel context) {
          // The date is parsed before the null check, so DateUtils receives the original data,
          // which may be null.
          final Date date = DateUtils.parseFromJson(data);
          if (data == null) {
            data = new JSONObject();
          }

          JSONObject errorStatusObj;
          try {
            errorStatusObj = data.getJSONObject("error");
          } catch (JSONException e) {
            Log.e("JSONERROR", "", e);
            errorStatusObj = new JSONObject();
          }

          if (errorStatusObj == null) {
            errorStatusObj = new JSONObject();
          }
          CastErrorCode errorCode = null;
          try {
            String errorCodeName = "";
            try {
              errorCodeName = errorStatusObj.getString("errorCode");
            } catch (JSONException e) {
              Log.e("JSONERROR", "", e);
            }
            // An absent code leaves the name empty, and valueOf then throws
            // IllegalArgumentException, as it does for unknown names; either way errorCode stays
            // null. There is no upper-casing here: "TIMEOUT" gives TIMEOUT, but "timeout" gives
            // null.
            errorCode = CastErrorCode.valueOf(errorCodeName);
          } catch (IllegalArgumentException ignored) {
          }

          // optString yields an empty string when the description is absent.
          final String errorDescription = errorStatusObj.optString("description");
          final CastError castError = new CastError(errorCode, errorDescription);

          return new ErrorEvent(type, date, castError);
        }
      };
}
