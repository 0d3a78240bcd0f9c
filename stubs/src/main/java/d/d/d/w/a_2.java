/*
 * Stand-in for Firebase Remote Config (a server): defaults, fetch, activate and getLong work
 * for real. The published values are read by fetch from the JSON file named by the system
 * property "remoteconfig.published"; with none set nothing is published and the defaults apply,
 * and a file that can't be read fails the fetch.
 */
package d.d.d.w;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import d.d.a.b.n.g0;
import d.d.a.b.n.i_2;

public class a_2 {
    public static final String PUBLISHED = "remoteconfig.published";
    private static a_2 instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();
    public f_2 settings;

    public static synchronized a_2 d() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** setDefaults */
    public void f(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    /** setConfigSettings */
    public void e(f_2 settings) {
        this.settings = settings;
    }

    /** fetch */
    public i_2<Void> b() {
        g0<Void> task = new g0<>();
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

    /** activate: the fetched values become the active ones. */
    public boolean a() {
        active.clear();
        active.putAll(fetched);
        return true;
    }

    /** getLong: the active value, else the default, else 0. */
    public long c(String key) {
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
