/*
 * Stand-in for the Firebase Realtime Database (a server): an in-memory tree for the process,
 * with references, push keys, writes of an object's fields and value listeners whose snapshots
 * map back to the app's classes.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order, so pushed children come in the order they were written. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** The value as an instance of the class, through its no-argument constructor and fields. */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof Map)) {
            return type.cast(value);
        }
        try {
            T object = type.getConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object child = ((Map<?, ?>) value).get(field.getName());
                if (child == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.getType() == long.class || field.getType() == Long.class) {
                    child = ((Number) child).longValue();
                } else if (field.getType() == int.class || field.getType() == Integer.class) {
                    child = ((Number) child).intValue();
                } else if (field.getType() == double.class || field.getType() == Double.class) {
                    child = ((Number) child).doubleValue();
                }
                field.set(object, child);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't convert to " + type.getName(), e);
        }
    }
}
