/*
 * A cue that adds a TTML type to the base cue fields; CueFactory sets the type from the cue's
 * ttmlType name.
 */
package player.texttrack.cue;

import app.cast.events.EventBridgeBase;
import app.subtitle.ttml.TtmlType;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Ttml Cue implementation
 */
public class TtmlCue extends TextTrackCue {

    public TtmlType ttmlType;

    public TtmlCue(EventBridgeBase player, String type, String cueId, double startTime, double endTime, JSONObject content, TtmlType ttmlType) {
        super(player, type, cueId, startTime, endTime, content);
        this.ttmlType = ttmlType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Both sides must be TtmlCue, so a plain TextTrackCue with the same base fields is equal
        // only when compared from its own side.
        if (!(o instanceof TtmlCue)) return false;
        if (!super.equals(o)) return false;
        TtmlCue ttmlCue = (TtmlCue) o;
        return ttmlType == ttmlCue.ttmlType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), ttmlType);
    }
}
