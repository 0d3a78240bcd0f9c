package app.proto.runtime;

/**
 * Maps a method number (from 1) to the case a message's dispatchMethod takes.
 */
public class MethodSwitchMap {
    public static final int[] ACTIONS = {1, 2, 3, 4, 5, 6, 7};
}
