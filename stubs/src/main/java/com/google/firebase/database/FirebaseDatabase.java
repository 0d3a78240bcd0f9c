/*
 * Stand-in for the Firebase Realtime Database (a server): an in-memory tree for the process,
 * with references, push keys, writes of an object's fields and value listeners whose snapshots
 * map back to the app's classes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The database. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> root = new TreeMap<>();
    final List<DatabaseReference.Watch> watches = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());
    private long lastPush;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** A push key: unique and in time order. */
    synchronized String pushKey() {
        lastPush = Math.max(lastPush + 1, System.currentTimeMillis());
        return "-" + Long.toString(lastPush, 36);
    }
}
