/*
 * Gson deserializer that chooses AdCue or AdSlot from the object's "availabilityType" field and
 * parses the object into that class with a plain Gson. The field is matched against StreamType
 * constant names, ignoring case. A missing field or an unknown name throws JsonParseException
 * instead of falling back to a default.
 */
package app.util.json;

import app.ads.StreamType;
import app.ads.config.AdSlot;
import app.ads.config.AdCue;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AvailabilityTypeDeserializer implements JsonDeserializer {
    /**
     * A plain Gson with no adapters registered here, so parsing through it does not re-enter this
     * deserializer.
     */
    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.getAsJsonObject().has("availabilityType")) {
            String typeName = json.getAsJsonObject().get("availabilityType").getAsString();
            StreamType availabilityType = null;
            for (StreamType i : StreamType.values()) {
                // The match ignores case, so "vod" and "VOD" both select VOD.
                if (i.name().equalsIgnoreCase(typeName)) {
                    availabilityType = i;
                    break;
                }
            }

            if (availabilityType == null) {
                throw new JsonParseException("StreamType does not exist");
            }
            // Cases are the type the JSON names.
            switch (availabilityType) {

                case VOD:
                    return GSON.fromJson(json, AdCue.class);

                case LIVE:
                    return GSON.fromJson(json, AdSlot.class);

                // Reached by any StreamType constant other than VOD and LIVE.
                default:
                    throw new JsonParseException("Deserializer NOT implemented");
            }
        } else {
            throw new JsonParseException("StreamType does not exist");
        }
    }
}
