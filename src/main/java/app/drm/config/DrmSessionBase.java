/*
 * Base for DRM session settings. equals accepts any DrmSessionBase, subclasses included, and
 * DrmConfig.equals holds for those, so all such pairs match. The hash is (31 + 923521) * 31 =
 * 28630112.
 */
package app.drm.config;

import app.drm.DrmConfig;

import java.util.Objects;

public class DrmSessionBase extends DrmConfig {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmSessionBase)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), null);
    }
}
