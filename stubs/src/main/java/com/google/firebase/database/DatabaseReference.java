/*
 * Stand-in for the Firebase Realtime Database (a server): an in-memory tree for the process,
 * with references, push keys, writes of an object's fields and value listeners whose snapshots
 * map back to the app's classes.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** A reference to a path of the tree. */
public class DatabaseReference {
    final FirebaseDatabase db;
    public final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public String getKey() {
        // At the root the path is empty, so this gives an empty string, where Firebase gives null.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String child) {
        if (child == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        // Unlike Firebase, nothing checks for the characters it forbids in keys, such as '.', '#',
        // '$', '[' and ']'.
        return new DatabaseReference(db, path.isEmpty() ? child : path + "/" + child);
    }

    public DatabaseReference push() {
        return child(db.pushKey());
    }

    public TaskImpl<Void> setValue(Object value) {
        synchronized (db) {
            Map<String, Object> parent = db.root;
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = parent.get(parts[i]);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    parent.put(parts[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            Object tree = toTree(value);
            if (tree == null) {
                parent.remove(parts[parts.length - 1]);
            } else {
                parent.put(parts[parts.length - 1], tree);
            }
            for (Watch watch : new ArrayList<>(db.watches)) {
                if (path.equals(watch.path) || path.startsWith(watch.path + "/") || watch.path.startsWith(path + "/")) {
                    watch.post();
                }
            }
        }
        // The task is already complete on return, unlike Firebase, which completes it once the
        // server confirms the write.
        TaskImpl<Void> task = new TaskImpl<>();
        task.setResult(null);
        return task;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Watch watch = new Watch(path, listener);
        synchronized (db) {
            db.watches.add(watch);
        }
        watch.post();
        return listener;
    }

    Object read() {
        synchronized (db) {
            Object node = db.root;
            for (String part : path.split("/")) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(part);
            }
            return node;
        }
    }

    /** An object's public fields become a map; strings, numbers and booleans stay as they are. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
            return map;
        }
        // Only public fields are read, so a List is stored as an empty map; Firebase also reads
        // getters and stores lists as children.
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            try {
                Object child = toTree(field.get(value));
                if (child != null) {
                    map.put(field.getName(), child);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** A listener on a path, told of its value on the main thread. */
    class Watch {
        final String path;
        final ValueEventListener listener;

        Watch(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void post() {
            db.main.post(new Runnable() {
                @Override
                public void run() {
                    DatabaseReference ref = new DatabaseReference(db, path);
                    listener.onDataChange(new DataSnapshot(ref.getKey(), ref.read()));
                }
            });
        }
    }
}
