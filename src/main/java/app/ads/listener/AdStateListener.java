package app.ads.listener;

/**
 * Receives ad state changes from {@link AdStateListenerRegistry}.
 */
public interface AdStateListener {

    /**
     * Both callbacks take no arguments, so no load or error details are passed.
     */
    void onLoaded();

    void onError();
}
