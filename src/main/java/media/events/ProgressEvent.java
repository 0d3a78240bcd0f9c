/*
 * Defines the progress event, built by its static factory from a JSON body. The factory reads the
 * body's currentTime key and tolerates a missing body or key instead of throwing.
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

public class ProgressEvent extends BaseEvent<ProgressEvent>
{ public static final PlayerListener<ProgressEvent> factory = new PlayerListener<ProgressEvent>()
  { @Override
    public ProgressEvent create(JsBridge api, EventDescriptor descriptor, JSONObject dataObj, ParseContext ctx)
    { JSONObject body = dataObj;
      // A null body is replaced by an empty object, so the lookup below fails with a logged
      // JSONException rather than a NullPointerException. The timestamp parse still receives the
      // original, possibly null, dataObj.
      if (body == null)
      { body = new JSONObject();
      }
      Date timestamp = DateUtils.parseFromJson(dataObj);
      double currentTime = 0d;
      // If currentTime is absent, the exception is logged and the value stays 0; for example,
      // {"currentTime": 12.5} yields 12.5.
      try
      { currentTime = body.getDouble("currentTime");
      }
      catch (JSONException exc)
      { Log.e("JSONERROR", "", exc);
      }
      return new ProgressEvent(descriptor, timestamp, currentTime);
    }
  };

  private ProgressEvent(EventType eventType, Date timestamp, double currentTime)
  { super(eventType, timestamp);
  }
}
