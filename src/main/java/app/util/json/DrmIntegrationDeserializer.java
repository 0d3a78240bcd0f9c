/*
 * Gson deserializer for DRM configuration that maps the object's "integration" value to one of
 * nine config classes and parses the object into that class with a plain Gson. The value is
 * compared exactly with each DrmIntegration's value field, so case and spelling must match. An
 * unmatched value throws JsonParseException. An object with no "integration" key is not rejected;
 * it is parsed as the base DrmConfig.
 */
package app.util.json;

import app.drm.DrmIntegration;
import app.drm.config.DrmAssetConfig;
import app.drm.DrmConfig;
import app.drm.config.DrmDefaults;
import app.drm.config.DrmKeyConfig;
import app.drm.config.DrmLicenseConfig;
import app.drm.config.DrmOfflineConfig;
import app.drm.config.DrmPlaybackConfig;
import app.drm.config.DrmRequestConfig;
import app.drm.config.DrmStreamConfig;
import app.drm.config.DrmTokenConfig;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DrmIntegrationDeserializer implements JsonDeserializer {
    /**
     * A plain Gson with no adapters registered here, so parsing the chosen class does not re-enter
     * this deserializer.
     */
    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // json must be a JSON object, because getAsJsonObject throws otherwise.
        if (json.getAsJsonObject().has("integration")) {
            String integrationName = json.getAsJsonObject().get("integration").getAsString();
            DrmIntegration integration = null;
            for (DrmIntegration i : DrmIntegration.values()) {
                // The loop stops at the first match, so if two constants share a value the earlier
                // one wins.
                if (i.value.equals(integrationName)) {
                    integration = i;
                    break;
                }
            }
            if (integration == null) {
                throw new JsonParseException("DRM Integration does not exist");
            }
            // Cases are the integration the JSON names.
            switch (integration) {
                case AXINOM:
                    return GSON.fromJson(json, DrmAssetConfig.class);

                case TITANIUM:
                    return GSON.fromJson(json, DrmKeyConfig.class);

                case VUDRM:
                    return GSON.fromJson(json, DrmLicenseConfig.class);

                case KEYOS:
                    return GSON.fromJson(json, DrmDefaults.class);

                case CONAX:
                    return GSON.fromJson(json, DrmOfflineConfig.class);

                case DRMTODAY:
                    return GSON.fromJson(json, DrmPlaybackConfig.class);

                case IRDETO:
                    return GSON.fromJson(json, DrmRequestConfig.class);

                case XSTREAM:
                    return GSON.fromJson(json, DrmStreamConfig.class);

                case AZURE:
                    return GSON.fromJson(json, DrmTokenConfig.class);


                // Reached by any constant that has no config class here.
                default:
                    throw new JsonParseException("Deserializer NOT implemented");
            }

        } else {
            // Unlike the other integration deserializers here, a missing key falls back to
            // DrmConfig instead of throwing.
            return GSON.fromJson(json, DrmConfig.class);
        }
    }
}
