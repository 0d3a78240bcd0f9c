package player.texttrack.cue;

import app.cast.events.EventBridgeBase;
import app.cast.events.EventTarget;
import app.player.Disposable;
import cue.events.TextTrackCueEvent;
import texttrack.cue.events.CueEventListener;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Basic text track cue impl.
 */
public class TextTrackCue implements CueEventListener, Disposable, EventTarget<TextTrackCueEvent> {

    /**
     * Cue id
     */
    public String cueId;

    /**
     * Cue start time
     */
    public double startTime;

    /**
     * Cue end time
     */
    public double endTime;

    /**
     * Cue content
     */
    public JSONObject content;

    /**
     * The player given to the constructor. It is null for untyped cues.
     */
    public final EventBridgeBase eventTarget;

    public final String trackType;

    /**
     * init() is called from here, before any subclass constructor body or field initializer has
     * run.
     */
    public TextTrackCue(EventBridgeBase player, String trackType, String cueId, double startTime, double endTime, JSONObject content) {
        this.eventTarget = player;
        this.trackType = trackType;
        this.cueId = cueId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;

        // Called once the fields are set so subclasses can register listeners.
        init();
    }

    public void init() {
    }

    /**
     * Disposing removes every listener this cue registered on the player; an untyped cue has none.
     */
    @Override
    public void run() {
        if (eventTarget != null) {
            eventTarget.removeAllListeners(this);
        }
    }

    /**
     * The track type doubles as the event name.
     */
    @Override
    public String getEventName() {
        return trackType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any cue class matches on these fields, so a plain cue built from the page's lite data
        // finds the TTML or date range cue it stands for.
        if (!(o instanceof TextTrackCue)) {
            return false;
        }

        // Times compare with !=, so a NaN time (missing in the JSON) makes two distinct cues
        // unequal.
        TextTrackCue cueImpl = (TextTrackCue) o;

        //numbers
        if ((cueImpl.startTime != this.startTime) ||
                (cueImpl.endTime != this.endTime)) {
            return false;
        }

        //string
        if (!cueImpl.cueId.equals(this.cueId)) {
            return false;
        }

        //object
        if (cueImpl.content == null && this.content == null) {
            return true;
        }
        // Content is compared by its toString() text, the same form hashCode uses.
        return cueImpl.content != null && cueImpl.content.toString().equals(this.content != null ? this.content.toString() : null);
    }


    @Override
    public int hashCode() {

        return Objects.hash(cueId, startTime, endTime, this.content != null ? this.content.toString() : null);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TextTrackCueImpl{");
        sb.append("id='").append(cueId).append('\'');
        sb.append(", startTime=").append(startTime);
        sb.append(", endTime=").append(endTime);
        sb.append(", content=").append(content);
        sb.append('}');
        return sb.toString();
    }
}
