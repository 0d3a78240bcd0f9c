/*
 * Builds a RateChangeEvent through the static factory field and keeps the payload's playbackRate
 * in a public field.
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
import player.event.listener.PlayerListener;

@SuppressWarnings("all")

public class RateChangeEvent extends BaseEvent<RateChangeEvent>
{ public static final PlayerListener<RateChangeEvent> factory = new PlayerListener<RateChangeEvent>()
  { @Override
    public RateChangeEvent create(JsBridge api, EventDescriptor descriptor, JSONObject dataObj, ParseContext ctx)
    { JSONObject body = dataObj;
      // A null payload becomes an empty object for the reads, while the timestamp is parsed from
      // dataObj as passed.
      if (body == null)
      { body = new JSONObject();
      }

      Date timestamp = DateUtils.parseFromJson(dataObj);
      double currentTime = 0.0d;
      double playbackRate = 0d;
      try
      { currentTime = body.getDouble("currentTime");
      }
      catch (JSONException exc)
      { Log.e("JSONERROR", "", exc);
      }
      // A separate try keeps a failed currentTime read from skipping this one; for example,
      // {"playbackRate":2} logs once and gives currentTime 0.0 and playbackRate 2.0.
      try
      { playbackRate = body.getDouble("playbackRate");
      }
      catch (JSONException exc)
      { Log.e("JSONERROR", "", exc);
      }

      return new RateChangeEvent(descriptor, timestamp, currentTime, playbackRate);
    }
  };

  /**
   * 0.0 when the payload has no usable playbackRate.
   */
  public final double playbackRate;

  private RateChangeEvent(EventType eventType, Date timestamp, double currentTime, double playbackRate)
  { super(eventType, timestamp);
    this.playbackRate = playbackRate;
  }
}
