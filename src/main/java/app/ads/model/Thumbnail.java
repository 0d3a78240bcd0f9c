/*
 * Value type whose instances all compare equal, since equals only checks the exact class and then
 * compares nulls.
 */
package app.ads.model;

import java.util.Objects;

public class Thumbnail {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Thumbnail.class != o.getClass()) return false;
        Thumbnail that = (Thumbnail) o;
        return Objects.equals(null, null) &&
                Objects.equals(null, null) &&
                Objects.equals(null, null);
    }

    @Override
    public int hashCode() {
        // Three nulls and two zeros hash to the constant 28629151, so equal instances share it.
        return Objects.hash(null, null, null, 0, 0);
    }
}
