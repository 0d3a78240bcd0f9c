/*
 * DRM playback settings that add nothing and inherit DrmSessionBase equality.
 */
package app.drm.config;

public class DrmPlaybackConfig extends DrmSessionBase {
}
