package app.proto.runtime;

/**
 * Parses messages of a type.
 */
public interface Parser<T> {
}
