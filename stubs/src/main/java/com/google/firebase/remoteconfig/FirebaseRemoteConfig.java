/*
 * Stand-in for Firebase Remote Config (a server): defaults, fetch, activate and getLong work
 * for real. The published values are read by fetch from the JSON file named by the system
 * property "remoteconfig.published"; with none set nothing is published and the defaults apply,
 * and a file that can't be read fails the fetch.
 */
package com.google.firebase.remoteconfig;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

public class FirebaseRemoteConfig {
    public static final String PUBLISHED = "remoteconfig.published";
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Task<Void> fetch() {
        TaskImpl<Void> task = new TaskImpl<>();
        String file = System.getProperty(PUBLISHED);
        try {
            Map<String, Object> values = new HashMap<>();
            if (file != null) {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.get(key));
                }
            }
            fetched = values;
            task.setResult(null);
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }

    /** The fetched values become the active ones. */
    public boolean activateFetched() {
        active.clear();
        active.putAll(fetched);
        return true;
    }

    /** The active value, else the default, else 0. */
    public long getLong(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
