package player.callbacks;

/**
 * Marker interface.
 */
public interface EventMarker {
}
