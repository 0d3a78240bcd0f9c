package app.util.json;

import api.source.ssai.GoogleDaiDescription;
import api.source.ssai.GoogleImaDescription;
import api.source.ssai.SsaiIntegration;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import d.d.d.r.y.c_2;

import java.lang.reflect.Type;

/**
 * Picks the SSAI description class from the "integration" id; the key is required.
 */
public class SsaiIntegrationDeserializer implements JsonDeserializer {
    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.getAsJsonObject().has("integration")) {
            String integrationName = json.getAsJsonObject().get("integration").getAsString();
            SsaiIntegration integration = null;
            for (SsaiIntegration i : SsaiIntegration.values()) {
                if (i.id.equals(integrationName)) {
                    integration = i;
                    break;
                }
            }
            if (integration == null) {
                throw new JsonParseException("SSAI Integration does not exist");
            }
            // Ordinal-based like the other deserializers; the enum order must match these cases.
            switch (integration.ordinal()) {

                case 0:
                    return GSON.fromJson(json, GoogleDaiDescription.class);

                case 1:
                    // This type is parsed through c_2.t with the object's text instead of the
                    // plain Gson.
                    return c_2.t(json.getAsJsonObject().toString(), GoogleImaDescription.class);

                default:
                    throw new JsonParseException("Deserializer NOT implemented");
            }
        } else {
            throw new JsonParseException("Integration does not exist");
        }
    }
}
