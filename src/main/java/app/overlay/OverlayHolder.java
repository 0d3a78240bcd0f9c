package app.overlay;

/**
 * Empty type that declares no fields or methods.
 */
public class OverlayHolder {
}
