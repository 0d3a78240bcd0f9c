/*
 * Defines the ready state change event. Its factory turns the body's numeric readyState into a
 * ReadyState constant, which is exposed through a public final field, and never throws on a
 * missing or bad value.
 */
package media.events;

import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import app.util.DateUtils;
import app.util.JsBridge;
import player.events.Event;
import player.events.EventType;
import player.events.ParseContext;
import player.state.ReadyState;
import player.event.listener.PlayerListener;

@SuppressWarnings("all")

public class ReadyStateChangeEvent extends BaseEvent<ReadyStateChangeEvent>
{ public static final PlayerListener<ReadyStateChangeEvent> factory = new PlayerListener<ReadyStateChangeEvent>()
  { @Override
    public ReadyStateChangeEvent create(JsBridge api, EventDescriptor descriptor, JSONObject dataObj, ParseContext ctxIface)
    {
      JSONObject body = dataObj;
      if (body == null)
      { body = new JSONObject();
      }

      Date timestamp = DateUtils.parseFromJson(dataObj);
      // optDouble falls back to 0.0 without throwing when currentTime is missing.
      double currentTime = body.optDouble("currentTime", 0.0d);
      // The -1 sentinel remains if readyState is missing. It is not a valid array index, so the
      // lookup below then falls back to the default.
      int readyState = -1;
      try
      { readyState = body.getInt("readyState");
      }
      catch (JSONException exc)
      { Log.e("JSONERROR", "", exc);
      }
      ReadyState state;
      try
      {
        // The number is used as an index into the constants in declaration order, so 0 gives the
        // first constant. A value of -1, or any value past the last constant, throws and is mapped
        // to HAVE_NOTHING.
        state = ReadyState.values()[readyState];
      }
      catch (ArrayIndexOutOfBoundsException ex)
      {
        state = ReadyState.HAVE_NOTHING;
      }
      return new ReadyStateChangeEvent(descriptor, timestamp, currentTime, state);
    }
  };

  public final ReadyState readyState;

  private ReadyStateChangeEvent(EventType type, Date timestamp, double currentTime, ReadyState readyState)
  { super(type, timestamp);
    this.readyState = readyState;
  }
}
