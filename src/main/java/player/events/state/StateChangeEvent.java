/*
 * State event reporting a new CastState. Its FACTORY, registered as "statechange" in EventTypes,
 * reads the "state" string from the JSON data, upper-cases it to find the enum constant, and
 * attaches the date parsed from the same data. toString appends the state to the base event text.
 */
package player.events.state;

import android.util.Log;

import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.valsafen.chromecast.impl.CastDeviceChannel;
import app.util.DateUtils;
import app.util.JsBridge;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import player.cast.status.CastState;
import player.events.EventType;

public class StateChangeEvent extends StateEvent<StateChangeEvent> {

  final public CastState state;

  public StateChangeEvent(EventType type, Date date, CastState state) {
    super(type, date);
    this.state = state;
  }

  @Override
  public String toString() {
    return super.toString() + ", newState= " + this.state;
  }

  public static EventFactory<StateChangeEvent, CastDeviceChannel> FACTORY =
      new EventFactory<StateChangeEvent, CastDeviceChannel>() {
        @Override
        public StateChangeEvent create(JsBridge jsBridge, EventDescriptor type, JSONObject data, CastDeviceChannel context) {
          final JSONObject stateData = data != null ? data : new JSONObject();
          CastState currentState = null;
          try {
            String currentStateName = "";
            try {
              currentStateName = stateData.getString("state");
            } catch (JSONException e) {
              Log.e("JSONERROR", "", e);
            }
            // Upper-casing with Locale.ROOT lets "connected" match CONNECTED; an absent field
            // leaves the name empty, and valueOf's IllegalArgumentException for that or any
            // unknown name leaves the state null.
            currentState = CastState.valueOf(currentStateName.toUpperCase(Locale.ROOT));
          } catch (IllegalArgumentException ignored) {
          }
          // DateUtils receives the original data, which may be null, not the substituted empty
          // object.
          return new StateChangeEvent(type, DateUtils.parseFromJson(data), currentState);
        }
      };
}
