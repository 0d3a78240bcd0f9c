/*
 * Marker interface with no members.
 */
package app.player.rating;

public interface Rating {
}
