package lite.proto.runtime;

/**
 * A message a view shows.
 */
public interface LiteMessage {
}
