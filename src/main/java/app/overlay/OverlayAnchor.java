/*
 * Empty class that declares no fields, methods or constructors.
 */
package app.overlay;

public class OverlayAnchor {
}
