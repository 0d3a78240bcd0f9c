package app.util.json;

import api.source.ssai.AvailabilityType;
import api.source.ssai.stream.LiveDescription;
import api.source.ssai.stream.VodDescription;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Picks the stream description class from "availabilityType"; the key is required.
 */
public class AvailabilityTypeDeserializer implements JsonDeserializer {
    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.getAsJsonObject().has("availabilityType")) {
            String typeName = json.getAsJsonObject().get("availabilityType").getAsString();
            AvailabilityType availabilityType = null;
            for (AvailabilityType i : AvailabilityType.values()) {
                // Case-insensitive, so "vod" and "VOD" both match a constant named VOD.
                if (i.name().equalsIgnoreCase(typeName)) {
                    availabilityType = i;
                    break;
                }
            }

            if (availabilityType == null) {
                throw new JsonParseException("StreamType does not exist");
            }
            // Relies on ordinal 0 being the on-demand type and 1 being live; reordering the enum
            // swaps the classes.
            switch (availabilityType.ordinal()) {

                case 0:
                    return GSON.fromJson(json, VodDescription.class);

                case 1:
                    return GSON.fromJson(json, LiveDescription.class);

                default:
                    throw new JsonParseException("Deserializer NOT implemented");
            }
        } else {
            // Unlike the DRM deserializer, a missing key is an error, not a fallback.
            throw new JsonParseException("AvailabilityType does not exist");
        }
    }
}
