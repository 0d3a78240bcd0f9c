/*
 * DrmSessionBase subtype that exposes a shared defaultValues list.
 */
package app.drm.config;

import java.util.Arrays;
import java.util.List;

public class DrmDefaults extends DrmSessionBase {
    /**
     * The list is non-final and fixed-size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> defaultValues = Arrays.asList("2", "3");
}
