/*
 * Builds TextTrackImpl instances from event JSON, returning the cached track when one already
 * exists for the event's track key. For a new track it resolves the type, builds each cue paired
 * with its ref id mapping, reads the track attributes, and derives the active cues by matching
 * lite active entries against the built cue list. The instance fields hold the same collaborators
 * that the static parseTrack takes as arguments; parseTrack does not read them.
 */
package media.texttrack;

import app.util.AssetUtils;
import texttrack.model.TextTrackMode;
import texttrack.model.TextTrackType;
import texttrack.model.TrackLoadState;
import texttrack.cue.events.CueEventListener;
import app.util.JsBridge;
import app.json.wrap.EventData;
import app.cast.events.EventBridgeBase;
import app.track.TrackList;
import player.texttrack.cue.CueFactory;
import player.texttrack.cue.TextTrackCue;
import player.texttrack.cue.list.TextTrackCueList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextTrackParser {
  public final JsBridge player;
  public final EventBridgeBase eventHandler;
  public final TrackList<TextTrackImpl> trackCache;

  public TextTrackParser(JsBridge player, EventBridgeBase eventHandler, TrackList<TextTrackImpl> trackCache) {
    this.player = player;
    this.eventHandler = eventHandler;
    this.trackCache = trackCache;
  }

  /**
   * A cache hit returns before any parsing, so newer data for a known key is ignored; a newly
   * built track is not added to trackCache here.
   */
  public static TextTrackImpl parseTrack(JsBridge player, EventBridgeBase eventHandler, TrackList<TextTrackImpl> trackCache, EventData eventData) {
    JSONObject trackDataJson = eventData.getJsonObject("track");
    EventData trackData = new EventData(trackDataJson);
    String trackId = AssetUtils.getTrackKey(eventData);
    TextTrackImpl maybeCachedTrack = trackCache.getTrackByName(trackId);
    if (maybeCachedTrack != null) {
      return maybeCachedTrack;
    }

    // Track type
    String typeValue = trackData.getString("type");
    // A missing or unmatched type string leaves NONE; the first constant whose value equals the
    // string wins.
    TextTrackType trackType = TextTrackType.NONE;
    for (TextTrackType textTrackType : TextTrackType.values()) {
      if (textTrackType.value.equals(typeValue)) {
        trackType = textTrackType;
        break;
      }
    }

    // Cues
    JSONArray cueObjectRefIdMappings = eventData.data.optJSONArray("cueObjectRefIdMappings");
    JSONArray cuesDataJson = trackData.data.optJSONArray("cues");
    List<TextTrackCue> cues = new ArrayList<>();
    if (cuesDataJson != null) {
      for (int i = 0; i < cuesDataJson.length(); i++) {
        // A missing mapping array becomes empty, so every getJSONObject(i) throws and each cue is
        // keyed from an empty object.
        if (cueObjectRefIdMappings == null) {
          cueObjectRefIdMappings = new JSONArray();
        }
        JSONObject cueMapping;
        try {
          cueMapping = cueObjectRefIdMappings.getJSONObject(i);
        } catch (JSONException e) {
          android.util.Log.e("JSONERROR", "", e);
          // The same fallback applies when the mapping array is shorter than the cue array or
          // holds a non-object.
          cueMapping = new JSONObject();
        }
        String cueId = AssetUtils.getCueKey(cueMapping);
        JSONObject cueDataJson;
        try {
          cueDataJson = cuesDataJson.getJSONObject(i);
        } catch (JSONException e) {
          android.util.Log.e("JSONERROR", "", e);
          // A non-object cue entry still produces a cue from an empty object, so the cue count
          // always equals the array length.
          cueDataJson = new JSONObject();

        }
        cues.add(CueFactory.createCue(eventHandler, cueId, cueDataJson, trackType));
      }
    }
    TextTrackCueList cueList = new TextTrackCueList(cues);

    // Track properties
    String trackKind = trackData.getString("kind");
    // The JSON "id" becomes the track's id attribute, while trackId, the cache key, becomes its
    // name.
    String trackName = trackData.getString("id");
    int trackJsObjectRefId = trackData.getInt("uid");
    String trackLabel = trackData.getString("label");
    // optString returns a default instead of throwing when the key is absent.
    String trackLanguage = trackData.data.optString("language");
    String trackInBandMetadataTrackDispatchType = trackData.data.optString("inBandMetadataTrackDispatchType");
    // fromValue and fromIndex may return null here, and the constructor stores whatever comes
    // back.
    TextTrackMode trackMode = TextTrackMode.fromValue(trackData.getString("mode"));
    TrackLoadState trackReadyState = TrackLoadState.fromIndex(trackData.getInt("readyState"));

    // Active cues
    JSONArray activeCueDataArray = trackData.data.optJSONArray("activeCues");
    List<CueEventListener> activeCueData = new ArrayList<>();
    // A missing activeCues array becomes empty, which gives an empty active list.
    if (activeCueDataArray == null) {
      activeCueDataArray = new JSONArray();
    }
    if (activeCueDataArray != null) {
      for (int i = 0; i < activeCueDataArray.length(); i++) {
        JSONObject activeCueDataJson;
        try {
          activeCueDataJson = activeCueDataArray.getJSONObject(i);
        } catch (JSONException e) {
          android.util.Log.e("JSONERROR", "", e);
          activeCueDataJson = new JSONObject();
        }
        // Untyped cues act only as match keys; filterBy selects the corresponding cues from
        // cueList.
        activeCueData.add(CueFactory.createUntyped(activeCueDataJson));
      }
    }
    List<TextTrackCue> activeCues = cueList.filterBy(activeCueData);
    TextTrackCueList activeCueList = new TextTrackCueList(activeCues);

    // Argument order matters: trackId goes into the name slot and trackName into the id slot.
    return new TextTrackImpl(player, trackId, eventHandler, trackKind, trackName, trackJsObjectRefId,
      trackLabel, trackLanguage, trackInBandMetadataTrackDispatchType, trackMode, trackReadyState, trackType,
      cueList, activeCueList);
  }




}
