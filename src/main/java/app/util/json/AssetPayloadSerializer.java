package app.util.json;

import api.source.SourceData;
import api.source.verizon.VerizonMediaAssetType;
import api.source.verizon.VerizonMediaExternalId;
import api.source.verizon.VerizonMediaPing;
import api.source.verizon.VerizonMediaSource;
import app.util.StringMapPayload;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import d.d.d.r.y.c_2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps between the external payload shape, with a single "id" and "preplayParameters", and
 * VerizonMediaSource field names.
 */
public class AssetPayloadSerializer implements JsonSerializer, JsonDeserializer {

    public static Gson GSON = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject payloadJson = json.getAsJsonObject();

        VerizonMediaSource.Builder builder = null;

        // Without "id" there is no source and null is returned.
        if (payloadJson.has("id")) {
            JsonElement id = payloadJson.get("id");

            // An object id needs "userId" or the result is null; anything else is read as an array
            // of asset id strings.
            if (id.isJsonObject()) {
                if (!payloadJson.get("id")
                        .getAsJsonObject()
                        .has("userId")) {
                    return null;
                }
                VerizonMediaExternalId channel = GSON.fromJson(payloadJson.get("id"), VerizonMediaExternalId.class);
                builder = new VerizonMediaSource.Builder(channel);
            } else {
                // A string or number id throws IllegalStateException from getAsJsonArray.
                String[] ids = GSON.fromJson(payloadJson.get("id")
                        .getAsJsonArray(), String[].class);
                builder = new VerizonMediaSource.Builder(ids);
            }

            if (payloadJson.has("assetType")) {
                String type = payloadJson.get("assetType")
                        .getAsString();

                // An unknown type string sets assetType to null.
                VerizonMediaAssetType assetType = null;
                for (VerizonMediaAssetType i : VerizonMediaAssetType.values()) {
                    if (i.id
                            .equals(type)) {
                        assetType = i;
                        break;
                    }
                }
                builder.assetType = assetType;
            }

            if (payloadJson.has("preplayParameters")) {
                JsonObject jsonObject = payloadJson.getAsJsonObject("preplayParameters");
                Map<String, String> offers = new HashMap<>();

                for (String key : jsonObject.keySet()) {
                    // getAsString throws for nested objects or arrays, and for JSON null, so the
                    // empty-string fallback covers only a Java null result.
                    String value = jsonObject.get(key)
                            .getAsString();
                    offers.put(key, value != null ? value : "");
                }

                builder.preplayParameters = new StringMapPayload(offers);
            }

            if (payloadJson.has("contentProtected")) {
                builder.contentProtected = payloadJson.get("contentProtected").getAsBoolean();
            }

            if (payloadJson.has("ping")) {
                VerizonMediaPing ping = GSON.fromJson(payloadJson.get("ping"), VerizonMediaPing.class);
                builder.ping = ping;
            }

            // Built straight from builder fields; the last argument is always null here.
            return new VerizonMediaSource(builder.assetIds, builder.externalId, builder.preplayParameters,
                    builder.assetType, builder.contentProtected, builder.ping, null);
        }

        return null;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        VerizonMediaSource asset = (VerizonMediaSource) src;

        // Starts from the default field names, then renames them to the payload keys.
        JsonObject json = GSON.toJsonTree(asset)
                .getAsJsonObject();
        String idKey = "id";
        JsonElement idValue;

        // Exactly one of assetIds and externalId becomes "id"; assetIds wins when both are set.
        if (asset.assetIds != null) {
            idValue = json.get("assetIds");
            json.add(idKey, idValue);
            json.remove("assetIds");
        } else {
            idValue = json.get("externalId");
            json.add(idKey, idValue);
            json.remove("externalId");
        }

        if (asset.parameters != null) {
            // The flag passed to c_2.h is whether the parameters are SourceData.
            JsonElement params = c_2.h((Object) asset.parameters instanceof SourceData).toJsonTree(asset.parameters);
            json.add("preplayParameters", params);
            json.remove("parameters");
        }

        return json;
    }
}
