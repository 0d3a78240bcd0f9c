/*
 * Exposes a Cast session to page JavaScript through WebView JavaScript-interface methods, turning
 * page calls into remote-media and session operations. Those calls arrive off the main thread, so
 * most methods re-post their work through MainThread.runOnMain before touching the session;
 * getReceiverName and getMediaSession instead read the session on the calling thread.
 * buildMetadata converts the page's JSON media description into Cast MediaMetadata, and loadMedia
 * wraps that with MediaInfo and load options. The active flag is set by initialize and cleared by
 * unload, and the player interface is created lazily and then reused.
 */
package app.cast.chromecast;

import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.media.MediaType;

import app.util.DateUtils;
import app.util.JsBridge;
import app.util.MainThread;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CastBridge {

    /**
     * Set by initialize and cleared by unload.
     */
    public boolean active;
    public final CastSession session;
    public final JsBridge jsBridge;
    /**
     * Null until the first getMediaSession call creates it.
     */
    public CastPlayerInterface mediaSession;

    public CastBridge(CastSession session, JsBridge jsBridge) {
        this.session = session;
        this.jsBridge = jsBridge;
    }

    /**
     * SneakyThrows lets the checked JSONException from metadata.get escape without a throws
     * clause; loadMedia catches it as a plain Exception.
     */
    @SneakyThrows
    public static MediaMetadata buildMetadata(JSONObject source) {
        MediaType metadataType = null;
        JSONObject metadata = source.optJSONObject("metadata");
        if (metadata != null) {
            // MUSIC_TRACK maps to AUDIO. Any other value is upper-cased, has its hyphens turned
            // into underscores and is looked up by enum name, so "tv-show" is looked up as
            // TV_SHOW; an unknown name makes valueOf throw IllegalArgumentException.
            String metadataTypeString = metadata.optString("metadataType", null);
            if (metadataTypeString != null) {
                if (metadataTypeString.equals("MUSIC_TRACK")) {
                    metadataType = MediaType.AUDIO;
                }
                else {
                    metadataType = MediaType.valueOf(metadataTypeString.toUpperCase().replaceAll("-", "_"));
                }
            }
        }
        // With no metadataType, the metadata falls back to MEDIA_TYPE_GENERIC.
        MediaMetadata result = new MediaMetadata(metadataType != null ? metadataType.code : MediaMetadata.MEDIA_TYPE_GENERIC);

        // optString gives an empty string for a missing poster, which is skipped; a non-empty
        // poster becomes the first image, with 0 for both sizes, ahead of any images from the
        // metadata list.
        String poster = source.optString("poster");
        if (poster != null && !poster.isEmpty()) {
            Uri posterUri = Uri.parse(poster);
            result.addImage(new WebImage(posterUri, 0, 0));
        }
        // Without a metadata object, only the type and the poster are set.
        if (metadata == null) {
            return result;
        }
        // Every metadata key is visited. images and releaseDate get typed handling, metadataType
        // and type are skipped, and any other key is stored under its own name as the string form
        // of its value.
        Iterator<String> keyIt = metadata.keys();
        while (keyIt.hasNext()) {
            String key = keyIt.next();
            Object valObj = metadata.get(key);
            switch (key) {
                case "images":
                    if (valObj instanceof JSONArray) {
                        JSONArray images = (JSONArray) valObj;
                        for (int i = 0; i < images.length(); i++) {
                            Object imgObject = images.get(i);
                            WebImage webImg;
                            // An image entry may be an object with url, width and height, where a
                            // missing url stays null and missing sizes default to 0, or a bare
                            // value whose string form is parsed as the URL.
                            if (imgObject instanceof JSONObject) {
                                JSONObject imgJson = (JSONObject) imgObject;
                                Uri url = null;
                                if (imgJson.has("url")) {
                                    try {
                                        url = Uri.parse(imgJson.getString("url"));
                                    } catch (JSONException e) {
                                    }
                                }
                                int width = imgJson.optInt("width", 0);
                                int height = imgJson.optInt("height", 0);
                                webImg = new WebImage(url, width, height);
                            } else {
                                webImg = new WebImage(Uri.parse(String.valueOf(imgObject)), 0, 0);
                            }
                            result.addImage(webImg);
                        }
                    }
                    break;
                case "releaseDate": {
                    String dateString = valObj.toString();
                    SimpleDateFormat defaultFormat = DateUtils.DATE_ONLY_FORMAT;
                    Calendar calendar;
                    if (dateString == null) {
                        calendar = null;
                    } else {
                        // The date is parsed with a fixed yyyy-MM-dd pattern from the start of the
                        // string. If it can't be parsed, the stack trace is printed and a null
                        // Calendar is stored under the key.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date;
                        try {
                            date = format.parse(dateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            date = null;
                        }
                        calendar = date == null ? null : Calendar.getInstance();
                        if (calendar != null) {
                            calendar.setTime(date);
                        }
                    }
                    result.putDate(key, calendar);
                    break;
                }
                case "metadataType":
                case "type":
                    break;
                default:
                    result.putString(key, valObj.toString());
            }
        }
        return result;
    }

    @JavascriptInterface
    public void initialize() {
        active = true;
    }

    @JavascriptInterface
    public void loadMedia(final String contentId, final String contentType, final double offset, final String customdataJson, final String metadataJson) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    // The offset arrives in seconds and is rounded to whole milliseconds, so
                    // 12.3456 becomes 12346.
                    long offsetMs = Math.round(1000 * offset);
                    // A malformed metadata string or an unknown metadataType throws into the catch
                    // below, so the load is dropped after a debug log and nothing reaches the
                    // receiver.
                    MediaMetadata metadata = buildMetadata(new JSONObject(metadataJson));
                    // Missing custom data is sent as an empty object rather than null.
                    JSONObject customData = customdataJson != null ? new JSONObject(customdataJson) : new JSONObject();

                    // The stream type is always buffered, and playback starts automatically at the
                    // requested offset.
                    MediaInfo mediaInfo = new MediaInfo.Builder(contentId)
                            .setContentType(contentType)
                            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                            .setMetadata(metadata)
                            .build();
                    MediaLoadOptions loadOptions = new MediaLoadOptions.Builder()
                            .setAutoplay(true)
                            .setCustomData(customData)
                            .setPlayPosition(offsetMs)
                            .build();
                    session.getRemoteMediaClient().load(mediaInfo, loadOptions);
                } catch (Exception e) {
                    Log.d("Chromecast", "Load was called with a parameter that is not valid JSON.");
                    return;
                }
            }
        });
    }

    @JavascriptInterface
    public void unload() {
        // The flag is cleared at once on the caller's thread, before the stop runs on the main
        // thread.
        active = false;
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                MainThread.checkMainThread();
                session.getRemoteMediaClient().stop();
            }
        });
    }

    @JavascriptInterface
    public void startForwardingMessages(String namespace) {
        // Registration for incoming messages on the namespace is handed to CastMessageForwarder,
        // which receives this bridge and the namespace.
        MainThread.runOnMain(new CastMessageForwarder(this, namespace));
    }

    @JavascriptInterface
    public void stopForwardingMessages(final String namespace) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                session.removeMessageReceivedCallbacks(namespace);
            }
        });
    }

    @JavascriptInterface
    public void setVolume(final double volume) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                // The page's value is passed to the session unchanged, with no range check here.
                session.setVolume(volume);
            }
        });
    }

    @JavascriptInterface
    public void setMuted(final boolean mute) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                session.setMute(mute);
            }
        });
    }

    @JavascriptInterface
    public void sendMessage(final String namespace, final String message, int id) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                session.sendMessage(namespace, message);
            }
        });
    }

    @JavascriptInterface
    public String getReceiverName() {
        // Runs on the JavaScript caller's thread instead of being posted to the main thread, and
        // returns the connected device's display name.
        return session.getCastDevice().getFriendlyName();
    }

    @JavascriptInterface
    public CastPlayerInterface getMediaSession() {
        // The interface is created on the first call and cached, so later calls return the same
        // object, bound to the remote media client the session had at that first call.
        if (mediaSession == null) {
            mediaSession = new CastPlayerInterface(session.getRemoteMediaClient());
        }
        return mediaSession;
    }
}
