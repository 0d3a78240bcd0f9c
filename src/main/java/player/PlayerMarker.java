package player;

/**
 * A marker interface.
 */
public interface PlayerMarker {
}
