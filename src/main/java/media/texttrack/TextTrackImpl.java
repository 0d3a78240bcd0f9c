/*
 * Native-side mirror of a script-side text track that keeps its mode, ready state, full cue list
 * and active cue subset in step with bridge events. start registers four dispatchers on the shared
 * event bridge, for change, cue change, add cue and remove cue, all owned by this track; run
 * removes them and then runs the cue list. Active cues are rebuilt by turning lite cue JSON into
 * untyped cues and letting the full cue list's filterBy select the matches. handleAddCueEvent is
 * exposed to JavaScript and feeds raw strings into the bridge under this track's name.
 */
package media.texttrack;

import android.webkit.JavascriptInterface;

import app.util.AssetUtils;
import player.events.Event;
import texttrack.event.AddCueEvent;
import texttrack.event.ChangeEvent;
import texttrack.event.CueChangeEvent;
import texttrack.event.RemoveCueEvent;
import texttrack.event.TextTrackEventTypes;
import texttrack.model.TextTrackListener;
import texttrack.model.TextTrackMode;
import texttrack.model.TextTrackType;
import texttrack.model.TrackLoadState;
import texttrack.cue.events.CueEventListener;
import app.util.JsBridge;
import app.json.wrap.JsonArrayWrapper;
import app.json.wrap.EventData;
import app.cast.events.EventBridgeBase;
import app.cast.events.EventDispatcher;
import app.track.TrackImpl;
import player.texttrack.cue.CueFactory;
import player.texttrack.cue.TextTrackCue;
import player.texttrack.cue.list.TextTrackCueList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextTrackImpl extends TrackImpl<TextTrackImpl> implements
  TextTrackListener {
  /**
   * The untyped cues serve only as match keys against self.cues; an empty array clears the active
   * list.
   */
  public static void updateActiveCues(TextTrackImpl self, JsonArrayWrapper activeCueLiteData) {
    // Deserialize an array of Cue json objects into instances and store them on the class.
    List<CueEventListener> activeCueData = new ArrayList<>();
    for (int i = 0; i < activeCueLiteData.array.length(); i++) {
      JSONObject activeCueDataJson = activeCueLiteData.getJsonObject(i);
      activeCueData.add(CueFactory.createUntyped(activeCueDataJson));
    }
    TextTrackCueList activeCueList = self.activeCues;
    List<TextTrackCue> activeCues = self.cues.filterBy(activeCueData);
    // Clearing and refilling keeps the same final TextTrackCueList instance rather than replacing
    // it.
    activeCueList.cues.clear();
    activeCueList.cues.addAll(activeCues);
  }

  @Override
  public void run() {
    // Unregisters this track's dispatchers first, so no later event can touch the cues after
    // cues.run().
    eventManager.removeAllListeners(this);
    cues.run();
  }

  @Override
  public void start() {
    // TextTrack-specific event dispatchers.
    eventManager.addListener(this, TextTrackEventTypes.changeType, new EventDispatcher() {
      @Override
      public void dispatch(Event event, EventData rawEventData) {
        // Change events carry the track nested under "track", so every field below is read from
        // that child.
        EventData eventData = AssetUtils.getChild(rawEventData, "track");

        // Update mode.
        TextTrackMode newMode = TextTrackMode.fromValue(eventData.getString("mode"));
        // A null from fromValue keeps the current mode instead of clearing it; readyState below
        // follows the same rule.
        if (newMode != null) {
          mode = newMode;
        }
        // Update ready state.
        TrackLoadState newReadyState = TrackLoadState.fromIndex(eventData.getInt("readyState"));
        if (newReadyState != null) {
          readyState = newReadyState;
        }

        // Update other fields.
        JsonArrayWrapper activeCueLiteDataArray = new JsonArrayWrapper(eventData.getJsonArray("activeCues"));
        // Active cues are rebuilt on every change event, even when only the mode changed.
        updateActiveCues(TextTrackImpl.this, activeCueLiteDataArray);
      }
    }, eventManager.nativeListeners);
    eventManager.addListener(this, TextTrackEventTypes.cueChangeType, new EventDispatcher() {
      @Override
      public void dispatch(Event event, EventData eventData) {
        // Deserialize lite data.
        JSONObject liteDataJson = eventData.getJsonObject("liteData");
        // With no liteData the empty object makes getJSONArray throw, the catch substitutes an
        // empty array, and the active list ends up cleared.
        if (liteDataJson == null) {
          liteDataJson = new JSONObject();
        }
        JSONArray activeCueLiteDataJson;
        try {
          activeCueLiteDataJson = liteDataJson.getJSONArray("activeCues");
        } catch (JSONException e) {
          android.util.Log.e("JSONERROR", "", e);
          activeCueLiteDataJson = new JSONArray();
        }
        JsonArrayWrapper activeCueLiteData = new JsonArrayWrapper(activeCueLiteDataJson);

        // Update other fields.
        updateActiveCues(TextTrackImpl.this, activeCueLiteData);
      }
    }, eventManager.nativeListeners);
    eventManager.addListener(this, TextTrackEventTypes.addCueType, new EventDispatcher() {
      @Override
      public void dispatch(Event event, EventData rawEventData) {
        // Assumes the bridge delivers an AddCueEvent with a built cue for this type; any other
        // event class throws ClassCastException.
        AddCueEvent addCueEvent = (AddCueEvent) event;
        TextTrackCue cue = addCueEvent.cue;
        // Appended with no duplicate check.
        cues.cues.add(cue);
      }
    }, eventManager.nativeListeners);
    eventManager.addListener(this, TextTrackEventTypes.removeCueType, new EventDispatcher() {
      @Override
      public void dispatch(Event event, EventData rawEventData) {
        RemoveCueEvent removeCueEvent = (RemoveCueEvent) event;
        TextTrackCueList cueList = cues;

        // Deserialize and remove cue from list.
        CueEventListener cueToRemove = CueFactory.createUntyped(AssetUtils.getChildJson(rawEventData.data, "cue"));
        int cueIdx = cueList.cues.indexOf(cueToRemove);
        // When nothing matches, indexOf gives -1, remove(-1) throws, and the catch turns the
        // removal into a no-op; a found cue is run after removal.
        try {
          TextTrackCue cue = cueList.cues.remove(cueIdx);
          cue.run();
        } catch (IndexOutOfBoundsException ignored) {

        }

        // Remove mirroring map refobjectid entry.
        int cueJsObjectRefId = rawEventData.getInt("jsObjectRefId");
        player.evaluate("valsafenEventProcessors.cueMirroringMap.remove(" + cueJsObjectRefId + ");", JsBridge.NOOP_CALLBACK);
      }
    }, eventManager.nativeListeners);
  }

  /**
   * Called from JavaScript with the serialized event and routed as an addCueType event under this
   * track's name.
   */
  @JavascriptInterface
  public void handleAddCueEvent(String str) {
    eventManager.handleEvent(name, TextTrackEventTypes.addCueType.getName(), str);
  }


  public final TextTrackType type;
  public final TextTrackCueList activeCues;
  public final TextTrackCueList cues;
  public final String inBandMetadataTrackDispatchType;
  /**
   * Not final because change events overwrite mode and readyState.
   */
  public TextTrackMode mode;
  public TrackLoadState readyState;
  public final EventBridgeBase eventManager;

  /**
   * cues and activeCues are stored as given, not copied; name is the key the JavaScript entry
   * point uses.
   */
  public TextTrackImpl(
    JsBridge player,
    /* Identification*/
    String name,
    /* Track attrs*/
    EventBridgeBase eventManager,
    String kind,
    /* TextTrack attrs*/
    String id, int jsObjectRefId,
    String label,
    String language,
    String inBandMetadataTrackDispatchType,
    TextTrackMode mode,
    TrackLoadState readyState,
    /* TextTrack */
    TextTrackType type,
    TextTrackCueList cues,
    TextTrackCueList activeCues) {
    super(player, name, eventManager, kind, id, jsObjectRefId, label, language);
    this.eventManager = eventManager;
    this.inBandMetadataTrackDispatchType = inBandMetadataTrackDispatchType;
    this.mode = mode;
    this.readyState = readyState;
    this.type = type;

    this.cues = cues;
    this.activeCues = activeCues;
  }


  @Override
  public TextTrackImpl getSelf() {
    return this;
  }

  @Override
  public String toString() {
    // The parent's string is appended after the closing brace.
    return "TextTrackImpl{" +
      "inBandMetadataTrackDispatchType='" + inBandMetadataTrackDispatchType + '\'' +
      ", mode=" + mode +
      ", readyState=" + readyState +
      ", type=" + type +
      ", cues=" + cues +
      ", activeCues=" + activeCues +
      '}' +
      super.toString();
  }
}
