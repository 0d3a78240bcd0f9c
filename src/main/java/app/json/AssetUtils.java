package app.json;

import com.google.gson.Gson;

/**
 * The project's JSON reading and writing, over Gson.
 */
public class AssetUtils {

    public static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
