/*
 * Immutable trio of flags, and equality requires exactly the CatalogFlags class. The tag field is
 * a boxed Boolean that may be null, so it is compared with Objects.equals and hashes as 0 when
 * null.
 */
package app.catalog;

import java.util.Objects;

public class CatalogFlags {
    public final boolean active;
    public final boolean locked;
    public final Boolean tag;

    public CatalogFlags(boolean active, boolean locked, Boolean tag) {
        this.active = active;
        this.locked = locked;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CatalogFlags.class != o.getClass()) {
            return false;
        }
        CatalogFlags that = (CatalogFlags) o;
        return active == that.active && locked == that.locked && Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(active, locked, tag);
    }
}
