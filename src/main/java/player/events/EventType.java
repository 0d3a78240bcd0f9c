package player.events;

/**
 * Interface that describes an event type by name.
 * @param <E> the event type.
 */
public interface EventType<E> {

  /**
   * Return the name of this event type.
   * @return name.
   */
  public String getName();

}
