package app.drm;

import java.util.Objects;

/**
 * Has no fields, so any two instances compare equal and share one constant hash.
 */
public class DrmConfig {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets subclass instances pass this check too.
        if (!(o instanceof DrmConfig)) {
            return false;
        }
        // Every compared value is null, so each of these checks holds.
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(null, null, null, null);
    }
}
