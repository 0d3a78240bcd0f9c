package app.ads.listener;

import java.util.ArrayList;

/**
 * Shared registry of {@link AdStateListener}s.
 */
public class AdStateListenerRegistry {
    public static AdStateListenerRegistry instance = null;

    /**
     * Get the shared registry, creating it on first use.
     *
     * @return The registry instance.
     */
    public static synchronized AdStateListenerRegistry getInstance() {
        if (instance == null) {
            instance = new AdStateListenerRegistry();
        }

        return instance;
    }

    /**
     * Plain ArrayList: the lock in getInstance does not cover access to this list.
     */
    public ArrayList<AdStateListener> listeners = new ArrayList<>();
}
