/*
 * Turns one cue's JSON into a cue object whose class follows the track type. TTML cues become
 * TtmlCue and date range cues come from CueParser.create. Every other type, and any date range cue
 * that fails to parse, becomes a plain TextTrackCue. The id and content are read through
 * EventData, and the times straight from the JSONObject.
 */
package player.texttrack.cue;

import app.cast.events.EventBridgeBase;
import app.json.wrap.EventData;
import app.subtitle.ttml.TtmlType;
import texttrack.cue.events.CueEventListener;
import texttrack.model.TextTrackType;

import java.text.ParseException;

import org.json.JSONObject;

public class CueFactory {

    public static TextTrackCue createCue(EventBridgeBase player, String trackType, JSONObject cueJsonEl, TextTrackType textTrackType) {
        EventData data = new EventData(cueJsonEl);
        TextTrackCue cue;
        switch (textTrackType) {
            case TTML: {
                String id = data.getString("id");
                double startTime = cueJsonEl.optDouble("startTime");
                double endTime = cueJsonEl.optDouble("endTime");
                JSONObject content = data.getSubset("content");
                String ttmlTypeName = cueJsonEl.optString("ttmlType");
                TtmlType ttmlType = TtmlType.UNKOWN;
                TtmlType[] ttmlTypes = TtmlType.values();
                // Only the first three TtmlType constants are compared with ttmlTypeName; when
                // none matches, ttmlType stays TtmlType.UNKOWN.
                for (int i = 0; i < 3; i++) {
                    if (ttmlTypes[i].value.equals(ttmlTypeName)) {
                        ttmlType = ttmlTypes[i];
                        break;
                    }
                }
                cue = new TtmlCue(player, trackType,
                        id,
                        startTime,
                        endTime,
                        content,
                        ttmlType
                );
                break;
            }
            // CueParser.create parses startDate and, through populateCue, endDate, so a bad value
            // in either throws and this case falls through to default.
            case DATERANGE:
                try {
                    cue = CueParser.create(player, trackType, data, cueJsonEl);
                    break;
                } catch (ParseException e) {
                    // An unparsable date range cue falls back to a plain cue
                }
            default:
                cue = new TextTrackCue(player, trackType,
                        data.getString("id"),
                        cueJsonEl.optDouble("startTime"),
                        cueJsonEl.optDouble("endTime"),
                        data.getSubset("content"));
                break;
        }
        return cue;
    }

    /**
     * With a null player and the NONE type, the default branch builds a plain cue with no event
     * target, so disposing it removes nothing.
     */
    public static CueEventListener createUntyped(JSONObject el) {
        return createCue(null, null, el, TextTrackType.NONE);
    }

}
