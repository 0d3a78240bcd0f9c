package app.util.json;

import api.source.TypedSource;
import api.source.verizon.VerizonMediaSource;
import app.ads.vendor.VendorType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import d.d.d.r.y.c_2;

import java.lang.reflect.Type;

/**
 * Selects the source class by the vendor code in "integration"; a missing or unknown code falls
 * back to TypedSource.
 */
public class AssetDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.getAsJsonObject().has("integration")) {
            String integrationName = json.getAsJsonObject().get("integration").getAsString();
            VendorType ssaiType = null;
            for (VendorType i : VendorType.values()) {
                // Exact match on the code, e.g. "verizon-media" selects VERIZONMEDIA.
                if (i.code.equals(integrationName)) {
                    ssaiType = i;
                    break;
                }
            }
            if (ssaiType != null) {

                switch (ssaiType) {
                    case VERIZONMEDIA:
                        return fromJson(json.toString(), VerizonMediaSource.class);

                    case NONE:
                        return fromJson(json.toString(), TypedSource.class);

                    default:
                        throw new JsonParseException("Deserializer NOT implemented");
                }
            }
        }

        // Reached both without the key and with an unmatched code.
        return fromJson(json.toString(), TypedSource.class);
    }

    /**
     * The JSON is parsed from text through the instance returned by c_2.h(false).
     */
    public final Object fromJson(String json, Class c) {
        return c_2.h(false)
                .fromJson(json, c);
    }
}
