package app.proto.runtime;

/**
 * A message of the schema-described runtime.
 */
public interface MessageLite {
}
