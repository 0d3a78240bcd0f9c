/*
 * Last step of PlayerController.setSource. It receives the source after every loader has run,
 * serializes it to JSON and passes it to valsafenSdkUtils.setSource in the page. When autoplay is
 * on, it then starts playback.
 */
package app.player;

import app.json.AssetUtils;
import app.util.JsBridge;
import player.state.Callback;
import player.state.ValueCallback2;
import source.PlaybackSourceConfig;

public class SourceSetCallback implements ValueCallback2<PlaybackSourceConfig> {
    public final PlayerController controller;
    public final Callback callback;

    public SourceSetCallback(PlayerController controller, Callback callback) {

        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void accept(PlaybackSourceConfig config) {

        String encodedSource = AssetUtils.toJson(config);

        // The stored callback goes to the bridge as it is; setSource builds this object with null.
        this.controller.bridge.evaluateWithCallback("valsafenSdkUtils.setSource(" + encodedSource + ")", callback);

        if (this.controller.autoplay) {
            JsBridge bridge = this.controller.bridge;
            // play() is sent straight after the setSource call, without waiting for that call's
            // callback.
            bridge.evaluate("player.play()", JsBridge.NOOP_CALLBACK);
        }
    }
}
