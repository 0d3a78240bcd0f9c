/*
 * Sets up the base for messages whose operations are all reached through one numbered
 * dispatchMethod. A process-wide registry maps each message class to its default instance, and the
 * parser and builder types only hold the default instance they start from.
 */
package app.proto.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the schema-described messages: each works through its dispatchMethod.
 */
public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedMessage.GeneratedBuilder<M, B>> {
    /**
     * Because this is a ConcurrentHashMap, registrations from several threads need no extra lock.
     * Registering a class again replaces its earlier instance, and a null class or instance throws
     * NullPointerException.
     */
    static final Map<Class<?>, GeneratedMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dispatchMethod(int method, Object arg0, Object arg1);

    /** Parser made from a default instance. */
    public static class DefaultParser<T extends GeneratedMessage<T, ?>> implements Parser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** Builder starting from a default instance. */
    public abstract static class GeneratedBuilder<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> {
        public final M defaultInstance;

        protected GeneratedBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
