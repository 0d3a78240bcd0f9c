package app.util.json;

import api.source.drm.DrmIntegration;
import api.source.drm.config.AxinomDrmConfig;
import api.source.drm.config.DefaultDrmConfig;
import api.source.drm.config.DivicastDrmConfig;
import api.source.drm.config.IntertrustDrmConfig;
import api.source.drm.config.PallyconDrmConfig;
import api.source.drm.config.PrimetimeDrmConfig;
import api.source.drm.config.SonyDrmConfig;
import api.source.drm.config.VerimatrixDrmConfig;
import api.source.drm.config.VerizonSsupDrmConfig;
import api.source.drm.config.VuduPlayreadyDrmConfig;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Picks the DRM config class from the "integration" id; without that key it falls back to the
 * default config.
 */
public class DrmIntegrationDeserializer implements JsonDeserializer {
    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException if the element is not an object.
        if (json.getAsJsonObject().has("integration")) {
            String integrationName = json.getAsJsonObject().get("integration").getAsString();
            DrmIntegration integration = null;
            for (DrmIntegration i : DrmIntegration.values()) {
                // Exact, case-sensitive match on the id.
                if (i.id.equals(integrationName)) {
                    integration = i;
                    break;
                }
            }
            if (integration == null) {
                throw new JsonParseException("DRM Integration does not exist");
            }
            // Cases are enum ordinals, so reordering or inserting DrmIntegration constants
            // silently maps ids to the wrong config class; keep the order in step.
            switch (integration.ordinal()) {
                case 0:
                    // A plain Gson is used rather than the context, so adapters registered
                    // elsewhere do not apply to the nested fields.
                    return GSON.fromJson(json, AxinomDrmConfig.class);

                case 1:
                    return GSON.fromJson(json, IntertrustDrmConfig.class);

                case 2:
                    return GSON.fromJson(json, PallyconDrmConfig.class);

                case 3:
                    return GSON.fromJson(json, DivicastDrmConfig.class);

                case 4:
                    return GSON.fromJson(json, PrimetimeDrmConfig.class);

                case 5:
                    return GSON.fromJson(json, SonyDrmConfig.class);

                case 6:
                    return GSON.fromJson(json, VerimatrixDrmConfig.class);

                case 7:
                    return GSON.fromJson(json, VerizonSsupDrmConfig.class);

                case 8:
                    return GSON.fromJson(json, VuduPlayreadyDrmConfig.class);


                // Reached by any constant past ordinal 8 that has no config class here.
                default:
                    throw new JsonParseException("Deserializer NOT implemented");
            }

        } else {
            return GSON.fromJson(json, DefaultDrmConfig.class);
        }
    }
}
