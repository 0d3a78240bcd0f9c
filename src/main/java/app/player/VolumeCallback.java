/*
 * Receives the player.volume value requested in the PlayerController constructor and stores it as
 * the player's volume. Text that does not parse as a double leaves the previous volume in place.
 */
package app.player;

import android.webkit.ValueCallback;

public class VolumeCallback implements ValueCallback {

    public final PlayerController player;

    public VolumeCallback(PlayerController player) {
        this.player = player;
    }

    @Override
    public void onReceiveValue(Object receiveValue) {

        String value = (String) receiveValue;

        try {
            player.volume = Double.parseDouble(value);
        } catch (NumberFormatException e) { }
    }
}
