/*
 * Gson deserializer that picks the concrete asset class from the object's "integration" field and
 * re-parses the whole object's text into that class with the Gson from AssetUtils.gson(false). The
 * field is compared exactly with each VendorType code, so its case must match.
 */
package app.util.json;

import source.SourceItem;
import app.catalog.CatalogRequest;
import app.ads.vendor.VendorType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import app.json.AssetUtils;

import java.lang.reflect.Type;

/**
 * Selects the source class by the vendor code in "integration"; a missing or unknown code falls
 * back to SourceItem.
 */
public class AssetDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // json must be a JSON object, because getAsJsonObject throws for arrays and primitives.
        if (json.getAsJsonObject().has("integration")) {
            String integrationName = json.getAsJsonObject().get("integration").getAsString();
            VendorType ssaiType = null;
            for (VendorType i : VendorType.values()) {
                if (i.code.equals(integrationName)) {
                    ssaiType = i;
                    break;
                }
            }
            // An unknown code leaves ssaiType null and falls through to the SourceItem return
            // below; for example, "other" yields a SourceItem.
            if (ssaiType != null) {

                switch (ssaiType) {
                    case VERIZONMEDIA:
                        return fromJson(json.toString(), CatalogRequest.class);

                    case NONE:
                        return fromJson(json.toString(), SourceItem.class);

                    // Reached only if a VendorType constant is added without a case here.
                    default:
                        throw new JsonParseException("Deserializer NOT implemented");
                }
            }
        }

        // Also reached when "integration" is absent.
        return fromJson(json.toString(), SourceItem.class);
    }

    /**
     * The JSON is parsed from text through the instance returned by AssetUtils.gson(false).
     */
    public final Object fromJson(String json, Class c) {
        return AssetUtils.gson(false)
                .fromJson(json, c);
    }
}
