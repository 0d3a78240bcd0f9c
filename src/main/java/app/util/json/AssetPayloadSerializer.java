/*
 * Gson adapter that converts CatalogRequest to and from the external payload shape. deserialize
 * reads "id" either as an object holding userId, which becomes a CatalogQuery, or as an array of
 * strings. It starts a CatalogRequest.Builder from that id and copies the optional assetType,
 * preplayParameters, contentProtected and ping fields onto the builder. It then constructs the
 * request from the builder's fields. serialize works the other way: it serializes the request with
 * plain Gson, moves assetIds or externalId to "id", and writes details as preplayParameters in
 * place of parameters.
 */
package app.util.json;

import app.util.BasePayload;
import app.catalog.CatalogItemType;
import app.catalog.CatalogQuery;
import app.catalog.CatalogFlags;
import app.catalog.CatalogRequest;
import app.util.StringMapPayload;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.json.AssetUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps between the external payload shape, with a single "id" and "preplayParameters", and
 * CatalogRequest field names.
 */
public class AssetPayloadSerializer implements JsonSerializer, JsonDeserializer {

    /**
     * A plain Gson with no adapters registered here, so calls through it do not come back into
     * this adapter.
     */
    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject payloadJson = json.getAsJsonObject();

        CatalogRequest.Builder builder = null;

        // Without an "id" key the method returns null.
        if (payloadJson.has("id")) {
            JsonElement id = payloadJson.get("id");

            if (id.isJsonObject()) {
                // An object id without userId gives null instead of a request.
                if (!payloadJson.get("id")
                        .getAsJsonObject()
                        .has("userId")) {
                    return null;
                }
                CatalogQuery channel = GSON.fromJson(payloadJson.get("id"), CatalogQuery.class);
                builder = new CatalogRequest.Builder(channel);
            } else {
                // Any id that is not an object must be an array; a string or a number makes
                // getAsJsonArray throw.
                String[] ids = GSON.fromJson(payloadJson.get("id")
                        .getAsJsonArray(), String[].class);
                builder = new CatalogRequest.Builder(ids);
            }

            if (payloadJson.has("assetType")) {
                String type = payloadJson.get("assetType")
                        .getAsString();

                // An unknown assetType value leaves this null, and null is then written to
                // builder.kind.
                CatalogItemType assetType = null;
                for (CatalogItemType i : CatalogItemType.values()) {
                    if (i.value
                            .equals(type)) {
                        assetType = i;
                        break;
                    }
                }
                builder.kind = assetType;
            }

            if (payloadJson.has("preplayParameters")) {
                JsonObject jsonObject = payloadJson.getAsJsonObject("preplayParameters");
                Map<String, String> offers = new HashMap<>();

                // Values are read with getAsString, so numbers and booleans become their text (5
                // becomes "5"), while nested objects or arrays throw.
                for (String key : jsonObject.keySet()) {
                    String value = jsonObject.get(key)
                            .getAsString();
                    offers.put(key, value != null ? value : "");
                }

                builder.sourceInfo = new StringMapPayload(offers);
            }

            if (payloadJson.has("contentProtected")) {
                // Present only when the payload has the key; otherwise the builder's own value is
                // left as it is.
                builder.enabled = payloadJson.get("contentProtected").getAsBoolean();
            }

            if (payloadJson.has("ping")) {
                CatalogFlags ping = GSON.fromJson(payloadJson.get("ping"), CatalogFlags.class);
                builder.flags = ping;
            }

            // Built straight from builder fields.
            return new CatalogRequest(builder.urls, builder.query, builder.sourceInfo,
                    builder.kind, builder.enabled, builder.flags);
        }

        return null;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // src must be a CatalogRequest; any other type throws ClassCastException.
        CatalogRequest asset = (CatalogRequest) src;

        JsonObject json = GSON.toJsonTree(asset)
                .getAsJsonObject();
        String idKey = "id";
        JsonElement idValue;

        // Whether urls is set decides which serialized key is renamed to "id": assetIds when urls
        // is set, externalId otherwise.
        if (asset.urls != null) {
            idValue = json.get("assetIds");
            json.add(idKey, idValue);
            json.remove("assetIds");
        } else {
            idValue = json.get("externalId");
            json.add(idKey, idValue);
            json.remove("externalId");
        }

        if (asset.details != null) {
            // The flag passed to AssetUtils.h is whether the parameters are BasePayload.
            JsonElement params = AssetUtils.gson((Object) asset.details instanceof BasePayload).toJsonTree(asset.details);
            json.add("preplayParameters", params);
            // Removing parameters leaves only the renamed preplayParameters key in the output.
            json.remove("parameters");
        }

        return json;
    }
}
