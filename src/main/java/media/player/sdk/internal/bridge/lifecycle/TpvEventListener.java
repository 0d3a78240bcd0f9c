package media.player.sdk.internal.bridge.lifecycle;

/**
 * Told when the activity that shows the players pauses or resumes.
 */
public interface TpvEventListener {
    void onActivityPause();

    void onActivityResume();
}
