package app.cast.chromecast;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

public class CastMessageCallback implements Cast.MessageReceivedCallback {

    @Override
    public void onMessageReceived(CastDevice device, String ns, String message) {
    }
}
