/*
 * Defines a message type whose behavior is chosen by integer codes. dispatchMethod maps each code
 * through MethodSwitchMap.ACTIONS to make a new instance or builder, describe the message, return
 * the shared default instance, or lazily build one shared parser. The default instance is created
 * and registered with GeneratedMessage when the class loads, and the builder and parser are both
 * built from it.
 */
package app.proto.runtime;

/**
 * Generated lite message with its builder.
 */
public final class GeneratedMessageInfo extends GeneratedMessage<GeneratedMessageInfo, GeneratedMessageInfo.Builder> implements MessageLite {

    private static final GeneratedMessageInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GeneratedMessageInfo();
        GeneratedMessage.registerDefaultInstance(GeneratedMessageInfo.class, DEFAULT_INSTANCE);
    }

    public static GeneratedMessageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
        // The method code is one-based, so method 1 reads ACTIONS[0]; any action value other than
        // 1 to 7 falls through to the UnsupportedOperationException below.
        switch (MethodSwitchMap.ACTIONS[method - 1]) {
            case 1: { // newMutableInstance
                return new GeneratedMessageInfo();
            }
            case 2: { // newBuilder
                return new GeneratedMessageInfo.Builder(null);
            }
            case 3: { // message info
                Object[] values = {
                    "",
                    "",
                    "",
                    ""
                };
                return new RawMessageInfo(
                    DEFAULT_INSTANCE, "", values);
            }
            case 4: { // getDefaultInstance
                return DEFAULT_INSTANCE;
            }
            case 5: { // getParser
                Parser<GeneratedMessageInfo> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the second read inside the lock stops two threads
                    // that both saw null from each building a parser.
                    synchronized (GeneratedMessageInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<GeneratedMessageInfo, Builder> implements MessageLite {
        public Builder(MethodSwitchMap accessMarker) {
            // Each builder starts from the shared default instance.
            super(GeneratedMessageInfo.getDefaultInstance());
        }
    }

    private int size;
    private long timestamp;
    private boolean enabled;
    private int bits;

    /**
     * Volatile so that a parser stored by one thread in case 5 is fully visible to others; it
     * stays null until a parser is first requested.
     */
    private static volatile Parser<GeneratedMessageInfo> PARSER;
}
