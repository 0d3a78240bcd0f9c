package app.json;

import app.ads.AdBase;
import app.ads.AdElement;
import app.ads.model.VideoMetadata;
import app.catalog.CatalogRequest;
import app.drm.DrmConfig;
import app.util.BasePayload;
import app.util.json.AssetDeserializer;
import app.util.json.AssetPayloadSerializer;
import app.util.json.AvailabilityTypeDeserializer;
import app.util.json.DrmIntegrationDeserializer;
import app.util.json.PayloadSerializer;
import app.util.json.SsaiIntegrationDeserializer;
import app.util.json.ThumbnailListDeserializer;
import source.SourceItem;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The project's JSON reading and writing, over Gson with the project's adapters registered.
 */
public class AssetUtils {

    public static final Gson GSON = gson(true);

    /**
     * A Gson with the adapters; with sources false, a plain source is read field by field
     * rather than routed to AssetDeserializer, which reads sources through this one.
     */
    public static Gson gson(boolean sources) {
        GsonBuilder builder = new GsonBuilder()
                .registerTypeHierarchyAdapter(BasePayload.class, new PayloadSerializer())
                .registerTypeAdapter(CatalogRequest.class, new AssetPayloadSerializer())
                .registerTypeAdapter(DrmConfig.class, new DrmIntegrationDeserializer())
                .registerTypeAdapter(AdBase.class, new SsaiIntegrationDeserializer())
                .registerTypeAdapter(AdElement.class, new AvailabilityTypeDeserializer())
                .registerTypeAdapter(VideoMetadata.class, new ThumbnailListDeserializer());
        if (sources) {
            builder.registerTypeAdapter(SourceItem.class, new AssetDeserializer());
        }
        return builder.create();
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
