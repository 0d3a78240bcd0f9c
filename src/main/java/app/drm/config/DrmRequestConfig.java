/*
 * Request settings: equals accepts only DrmRequestConfig instances and defers up the chain.
 * hashCode is always (31 + 28630112) * 31 = 887534433.
 */
package app.drm.config;

import java.util.Objects;

public class DrmRequestConfig extends DrmSessionBase {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmRequestConfig)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), null);
    }
}
