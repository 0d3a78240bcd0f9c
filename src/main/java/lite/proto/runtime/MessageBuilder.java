package lite.proto.runtime;

/**
 * What a message's mergeFrom returns.
 */
public interface MessageBuilder {
}
