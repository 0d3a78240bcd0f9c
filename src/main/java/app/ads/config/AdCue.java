/*
 * Ad cue that adds no fields to AdElement; equality needs the exact AdCue class and then defers to
 * AdElement.equals.
 */
package app.ads.config;

import app.ads.AdElement;

import java.util.Objects;

public class AdCue extends AdElement {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AdCue.class != o.getClass()) {
            return false;
        }
        // Equal when the AdElement fields are equal.
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two null pads give (31 + h) * 961 for a parent hash h.
        return Objects.hash(super.hashCode(), null, null);
    }
}
