/*
 * Gson deserializer that resolves the object's "integration" value against AdServer values and
 * returns an AdBreak for the two servers it supports. A missing key or an unmatched value throws
 * JsonParseException. The two cases parse the same class by different routes: one through plain
 * Gson and one through AssetUtils.fromJson.
 */
package app.util.json;

import app.ads.AdBreak;
import app.ads.AdServer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import app.json.AssetUtils;

import java.lang.reflect.Type;

public class SsaiIntegrationDeserializer implements JsonDeserializer {
    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.getAsJsonObject().has("integration")) {
            String integrationName = json.getAsJsonObject().get("integration").getAsString();
            AdServer integration = null;
            for (AdServer i : AdServer.values()) {
                // The comparison is exact, so case and spelling must match an AdServer value.
                if (i.value.equals(integrationName)) {
                    integration = i;
                    break;
                }
            }
            if (integration == null) {
                throw new JsonParseException("SSAI Integration does not exist");
            }
            // Cases are the integration the JSON names.
            switch (integration) {

                case GOOGLE_DAI:
                    return GSON.fromJson(json, AdBreak.class);

                case YOSPACE:
                    // This type is parsed through AssetUtils.fromJson with the object's text instead of the
                    // plain Gson.
                    return AssetUtils.fromJson(json.getAsJsonObject().toString(), AdBreak.class);

                // Reached by AdServer constants other than the two handled above.
                default:
                    throw new JsonParseException("Deserializer NOT implemented");
            }
        } else {
            throw new JsonParseException("Integration does not exist");
        }
    }
}
