/*
 * Stand-in for the Firebase Realtime Database (a server): an in-memory tree for the process,
 * with references, push keys, writes of an object's fields and value listeners whose snapshots
 * map back to the app's classes.
 */
package d.d.d.n;

import d.d.a.b.n.g0;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** A reference: b() child, d() push, e() setValue, a() addValueEventListener. */
public class f_2 {
    final i_2 db;
    public final String path;

    f_2(i_2 db, String path) {
        this.db = db;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public f_2 b(String child) {
        if (child == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        return new f_2(db, path.isEmpty() ? child : path + "/" + child);
    }

    public f_2 d() {
        return b(db.pushKey());
    }

    public g0<Void> e(Object value) {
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
        g0<Void> task = new g0<>();
        task.setResult(null);
        return task;
    }

    public ValueEventListener a(ValueEventListener listener) {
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
                    f_2 ref = new f_2(db, path);
                    listener.onDataChange(new DataSnapshot(ref.getKey(), ref.read()));
                }
            });
        }
    }
}
