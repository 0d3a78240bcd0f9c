package lite.proto.runtime;

/**
 * Gives a value.
 */
public interface Supplier<T> {
    T get();
}
