/*
 * License settings whose equals accepts only DrmLicenseConfig instances and then defers up the
 * chain, so any two compare equal. The hash is one constant for every instance.
 */
package app.drm.config;

import java.util.Objects;

public class DrmLicenseConfig extends DrmSessionBase {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmLicenseConfig)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), null, null);
    }
}
