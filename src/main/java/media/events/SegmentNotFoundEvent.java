/*
 * Defines the segment-not-found event. Its factory reads three keys from the body:
 * segmentStartTime, error and retryCount. It never throws; each missing key is logged and left at
 * its default.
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

public class SegmentNotFoundEvent extends BaseEvent<SegmentNotFoundEvent>
{ public static final PlayerListener<SegmentNotFoundEvent> factory = new PlayerListener<SegmentNotFoundEvent>()
  { @Override
    public SegmentNotFoundEvent create(JsBridge api, EventDescriptor descriptor, JSONObject dataObj, ParseContext ctx)
    { JSONObject body = dataObj;
      if (body == null)
      { body = new JSONObject();
      }
      Date timestamp = DateUtils.parseFromJson(dataObj);
      // The defaults are 0.0, an empty string and -1, and each one survives when its key is
      // absent.
      double segmentStartTime = 0.0d;
      String error = "";
      int retryCount = -1;
      // Each key has its own try block, so one missing key does not stop the others from being
      // read. For example, a body holding only retryCount 3 yields 0.0, "" and 3.
      try
      { segmentStartTime = body.getDouble("segmentStartTime");
      }
      catch (JSONException exc)
      { Log.e("JSONERROR", "", exc);
      }
      try
      { error = body.getString("error");
      }
      catch (JSONException e)
      { Log.e("JSONERROR", "", e);
      }
      try
      { retryCount = body.getInt("retryCount");
      }
      catch (JSONException e)
      { Log.e("JSONERROR", "", e);
      }
      return new SegmentNotFoundEvent(descriptor, timestamp, segmentStartTime, error, retryCount);
    }
  };

  private SegmentNotFoundEvent(EventType type, Date timestamp, double segmentStartTime, String error, int retryCount)
  { super(type, timestamp);
  }
}
