/*
 * Lets the page send named messages. On MainThread.HANDLER, each message is passed to every
 * StringCallback listed under its name, in list order.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

import app.util.MainThread;

import player.messages.StringCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBridge {

    public Map<String, List<StringCallback>> listeners = new HashMap<>();

    @JavascriptInterface
    public void sendMessage(final String name, final String message) {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                List<StringCallback> listenerList = listeners.get(name);
                if (listenerList == null) {
                    // An unregistered name delivers to nobody rather than failing.
                    listenerList = Collections.emptyList();
                }
                for (StringCallback listener : listenerList) {
                    listener.onMessage(message);
                }
            }
        });
    }
}
