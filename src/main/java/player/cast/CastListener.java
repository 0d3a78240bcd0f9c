package player.cast;

/**
 * Marker interface for cast listeners.
 */
public interface CastListener {

}
