/*
 * Stand-in for the Firebase Realtime Database (a server): an in-memory tree for the process,
 * with references, push keys, writes of an object's fields and value listeners whose snapshots
 * map back to the app's classes.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}
