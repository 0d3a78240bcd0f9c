/*
 * Holds one mutable static flag, false by default, that any code can read.
 */
package app.util;

public final class DebugFlags {
    public static boolean enabled = false;
}
