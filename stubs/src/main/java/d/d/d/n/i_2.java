/*
 * Stand-in for the Firebase Realtime Database (a server): an in-memory tree for the process,
 * with references, push keys, writes of an object's fields and value listeners whose snapshots
 * map back to the app's classes.
 */
package d.d.d.n;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The database: a() is getInstance, b() getReference. */
public class i_2 {
    private static i_2 instance;
    final Map<String, Object> root = new TreeMap<>();
    final List<f_2.Watch> watches = new ArrayList<>();
    final Handler main = new Handler(Looper.getMainLooper());
    private long lastPush;

    public static synchronized i_2 a() {
        if (instance == null) {
            instance = new i_2();
        }
        return instance;
    }

    public f_2 b(String path) {
        return new f_2(this, path);
    }

    /** A push key: unique and in time order. */
    synchronized String pushKey() {
        lastPush = Math.max(lastPush + 1, System.currentTimeMillis());
        return "-" + Long.toString(lastPush, 36);
    }
}
