/*
 * Holds one date range cue whose fields CueParser fills right after construction. init registers
 * an update listener on the player that re-runs CueParser.populateCue on the event's cue child, so
 * the same instance follows later changes. equals and hashCode cover every field, comparing the
 * binary arrays by content and the custom attributes by their map.
 */
package player.texttrack.cue;

import app.cast.events.EventBridgeBase;
import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import app.util.AssetUtils;
import player.events.Event;
import cue.events.CueEventRegistry;
import cue.events.UpdateEvent;
import texttrack.cue.events.CueEventListener;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Cue impl for DateRange schema
 */
public class DateRangeCue extends TextTrackCue implements CueEventListener {
    /**
     * Class
     */
    public String className;
    /**
     * Date this cue is associated with
     */
    public final Date startDate;
    /**
     * Date this cue is ending at.
     */
    public Date endDate;

    /**
     * Duration
     */
    public Double duration;

    /**
     * Planned duration
     */
    public Double plannedDuration;

    /**
     * Set from endOnNext in the JSON, and reset to false on each populate when the key is missing.
     */
    public boolean endOnNext;

    /**
     * Binary data
     */
    public byte[] scte35Cmd;

    /**
     * Binary data
     */
    public byte[] scte35Out;

    /**
     * Binary data
     */
    public byte[] scte35In;

    /**
     * Custom attributes keyed by name
     */
    public CueAttributes customAttributes;

    /**
     * Runs from TextTrackCue's constructor, before this class's constructor assigns startDate, so
     * it must not read subclass fields. The dispatcher only uses them later, when an update
     * arrives.
     */
    @Override
    public void init() {
        eventTarget.addListener(this, CueEventRegistry.UPDATE_TYPE, new EventDispatcher() {
            @Override
            public void dispatch(Event event, EventData data) {
                UpdateEvent updateEvent = (UpdateEvent) event;
                try {
                    // A ParseException here is dropped, leaving whatever populateCue had set
                    // before the failing endDate, such as className.
                    CueParser.populateCue(AssetUtils.getChildJson(data.data, "cue"), DateRangeCue.this);
                } catch (ParseException e) {
                }
            }
        }, eventTarget.nativeListeners);
    }

    public DateRangeCue(EventBridgeBase player, String type, String cueId, double startTime, double endTime, JSONObject content, Date startDate) {
        super( player, type, cueId, startTime, endTime, content);
        this.startDate = startDate;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so only another DateRangeCue can match from this side, whereas
        // TextTrackCue.equals accepts any cue with equal base fields.
        if (o == null || DateRangeCue.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DateRangeCue that = (DateRangeCue) o;
        return endOnNext == that.endOnNext &&
                Objects.equals(className, that.className) &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(endDate, that.endDate) &&
                Objects.equals(duration, that.duration) &&
                Objects.equals(plannedDuration, that.plannedDuration) &&
                Arrays.equals(scte35Cmd, that.scte35Cmd) &&
                Arrays.equals(scte35Out, that.scte35Out) &&
                Arrays.equals(scte35In, that.scte35In) &&
                Objects.equals(customAttributes, that.customAttributes);
    }

    @Override
    public int hashCode() {

        // The arrays are mixed in with Arrays.hashCode because Objects.hash would hash them by
        // identity and break agreement with equals.
        int result = Objects.hash(super.hashCode(), className, startDate, endDate,
                duration, plannedDuration, endOnNext, customAttributes);
        result = 31 * result + Arrays.hashCode(scte35Cmd);
        result = 31 * result + Arrays.hashCode(scte35Out);
        result = 31 * result + Arrays.hashCode(scte35In);
        return result;
    }

    /**
     * An inner class, created through an existing cue as cue.new CueAttributes. attributes may be
     * null when the JSON had no custom attributes, and two null maps compare equal.
     */
    public class CueAttributes {

        public Map<String, Object> attributes;

        public CueAttributes(Map<String, Object> attributes) {
            this.attributes = attributes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || CueAttributes.class != o.getClass()) {
                return false;
            }
            CueAttributes that = (CueAttributes) o;
            return Objects.equals(attributes, that.attributes);
        }

        @Override
        public int hashCode() {

            return Objects.hash(attributes);
        }
    }
}
