/*
 * Empty abstract base for ad types, which AdBreak extends.
 */
package app.ads;

public abstract class AdBase {
}
