package player.cast.status;

/**
 * The state of casting.
 */
public enum CastState {
    /**
     * Received state names are upper-cased before lookup, so "connected" maps to CONNECTED.
     */
    UNAVAILABLE,
    AVAILABLE,
    CONNECTING,
    CONNECTED
}
