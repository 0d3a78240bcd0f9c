/*
 * Receives the value that PlayerController asks for by evaluating player.muted and parses it as a
 * boolean. A value that is not a String makes the cast throw.
 */
package app.player;

import android.webkit.ValueCallback;

public class MutedCallback implements ValueCallback {
    public final PlayerController player;

    public MutedCallback(PlayerController player) {

        this.player = player;
    }

    @Override
    public void onReceiveValue(Object playing) {

        String parse = (String)playing;
        Boolean.parseBoolean(parse);
    }
}
