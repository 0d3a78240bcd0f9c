/*
 * Empty interface typed by event class; PlayerEventListener extends it without adding members.
 */
package player.events;

public interface ParseContext<E extends Event>{
}
