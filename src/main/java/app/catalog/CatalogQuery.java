/*
 * Query object with no fields, so any two CatalogQuery instances compare equal.
 */
package app.catalog;

import java.util.Arrays;
import java.util.Objects;

public class CatalogQuery {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CatalogQuery.class != o.getClass()) {
            return false;
        }
        // Every compared value is null, so both checks hold.
        return Objects.equals(null, null) && Arrays.equals((Object[]) null, (Object[]) null);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one null gives 31; times 31 gives 961; Arrays.hashCode(null) adds 0.
        // Every instance therefore hashes to 961.
        return (Objects.hash(new Object[]{null}) * 31) + Arrays.hashCode((Object[]) null);
    }
}
