/*
 * Stand-in for Google Cast (a device that cannot be had here): a plain stand-in with only the
 * members the project calls, that lets its code run.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    public static final int MEDIA_TYPE_GENERIC = 0;

    private final int mediaType;
    private final List<WebImage> images = new ArrayList<>();
    private final Map<String, Object> values = new HashMap<>();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void addImage(WebImage image) {
        images.add(image);
    }

    public List<WebImage> getImages() {
        return images;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putDate(String key, Calendar value) {
        values.put(key, value);
    }

    public Calendar getDate(String key) {
        Object value = values.get(key);
        return value instanceof Calendar ? (Calendar) value : null;
    }
}
