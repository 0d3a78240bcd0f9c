/*
 * Collects analytics integrations from the given list; every other argument is accepted and not
 * stored.
 */
package app.valsafen.bridge;

import player.ads.PlaybackOptions;
import app.analytics.AnalyticsIntegration;
import player.cast.CastMode;
import app.player.config.PlayerConfig;
import app.player.playlist.PlaylistEntry;

import java.util.ArrayList;
import java.util.List;

public class PlayerSettings {
    public final List<AnalyticsIntegration> items = new ArrayList<>();

    public PlayerSettings(List<AnalyticsIntegration> list, String str, PlaybackOptions adsConfiguration, PlayerConfig playerConfig, CastMode castMode, Double d2, Boolean bool, PlaylistEntry playlistEntry) {
        // A null list leaves items empty. Otherwise the elements are copied into this object's own
        // ArrayList, so later adds or removes on the caller's list are not seen.
        if (list != null) {
            this.items.addAll(list);
        }
        if (str != null && !str.equals("")) {
        }
    }
}
