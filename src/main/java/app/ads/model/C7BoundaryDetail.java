/*
 * Value type whose instances all compare equal: equals accepts any object of exactly this class,
 * and hashCode returns one constant.
 */
package app.ads.model;

import java.util.Objects;

public class C7BoundaryDetail {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || C7BoundaryDetail.class != o.getClass()) return false;
        C7BoundaryDetail that = (C7BoundaryDetail) o;
        return Objects.equals(null, null);
    }

    @Override
    public int hashCode() {
        // Objects.hash of a single null gives 31 for every instance.
        return Objects.hash((Object) null);
    }
}
