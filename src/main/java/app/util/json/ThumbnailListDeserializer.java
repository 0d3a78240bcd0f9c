/*
 * Builds a VideoMetadata from one asset info object by copying its text into an EventData and
 * reading each field through that wrapper's typed getters. Thumbnails, boundary details and rates
 * are read one element at a time, so a bad entry is skipped without losing the rest. A boundary
 * detail's type comes from whichever of c3, c7 or halftime the entry contains, checked in that
 * order. Rating codes are matched against MpaaRating and TvRating and fall back to NOT_AVAILABLE.
 * The collected values are then passed by position to the VideoMetadata constructor.
 */
package app.util.json;

import app.player.rating.ratings.MpaaRating;
import app.player.rating.ratings.TvRating;
import app.ads.model.VideoMetadata;
import app.ads.model.C3BoundaryDetail;
import app.ads.model.C7BoundaryDetail;
import app.ads.model.HalftimeBoundaryDetail;
import app.ads.model.Thumbnail;
import app.json.wrap.EventData;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import app.json.AssetUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a whole asset info object into an VideoMetadata, despite the class name; bad array entries
 * are skipped.
 */
public class ThumbnailListDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String jsonStr = json.getAsJsonObject().toString();
        EventData asJson = new EventData(jsonStr);
        List<Object> thumbs = new ArrayList<>();
        // Unlike boundary_details, thumbs and rates are read without a presence check, and
        // length() is called on whatever getJsonArray returns.
        JSONArray array = asJson.getJsonArray("thumbs");
        for (int i = 0; i < array.length(); i++) {
            try {
                // Each entry is turned back into text and parsed by AssetUtils.fromJson; an entry
                // that is not an object throws JSONException and is skipped.
                thumbs.add(AssetUtils.fromJson(array.getJSONObject(i)
                        .toString(), Thumbnail.class));
            } catch (JSONException ignored) {
            }
        }

        // Stays null, not an empty list, when boundary_details is absent.
        List<Object> boundaries = null;
        if (asJson.data.has("boundary_details")) {
            boundaries = new ArrayList<>();
            JSONArray boundaryArray = asJson.getJsonArray("boundary_details");
            for (int i = 0; i < boundaryArray.length(); i++) {
                try {
                    JSONObject obj = boundaryArray.getJSONObject(i);
                    Object boundary;
                    // 'u' marks an entry with none of the known keys; the switch's default skips
                    // it, and an entry with both c3 and c7 becomes a C3BoundaryDetail because c3
                    // is checked first.
                    int detailType = 'u';
                    if (obj.has("c3")) {
                        detailType = '3';
                    } else if (obj.has("c7")) {
                        detailType = '7';
                    } else if (obj.has("halftime")) {
                        detailType = 'h';
                    }
                    switch (detailType) {
                        case '3': {
                            boundary = AssetUtils.fromJson(obj.toString(), C3BoundaryDetail.class);
                            break;
                        }
                        case '7': {
                            boundary = AssetUtils.fromJson(obj.toString(), C7BoundaryDetail.class);
                            break;
                        }
                        case 'h': {
                            boundary = AssetUtils.fromJson(obj.toString(), HalftimeBoundaryDetail.class);
                            break;
                        }
                        default:
                            // continue moves on to the next index, so the add below is skipped for
                            // this entry.
                            continue;
                    }
                    boundaries.add(boundary);
                } catch (JSONException ignored) {
                }
            }
        }

        List<Integer> rates = new ArrayList<>();
        JSONArray rateArray = asJson.getJsonArray("rates");
        for (int i = 0; i < rateArray.length(); i++) {
            try {
                // An entry that getInt can't read as an int, such as "abc", throws and is skipped.
                rates.add(rateArray.getInt(i));
            } catch (JSONException ignored) {
            }
        }

        String asset = asJson.getString("asset");
        int audioOnly = asJson.getInt("audio_only");
        String desc = asJson.getString("desc");
        double duration = asJson.getDouble("duration");
        int error = asJson.getInt("error");
        String externalId = asJson.getString("external_id");
        int isAd = asJson.getInt("is_ad");
        int maxSlice = asJson.getInt("max_slice");
        Object metaJson;
        try {
            // If "meta" is missing the error is handled and an empty object stands in, read as an
            // empty map.
            metaJson = asJson.data.get("meta");
        } catch (JSONException e) {
            asJson.logError(e);
            metaJson = new JSONObject();
        }
        // meta goes through its text so that AssetUtils.fromJson can build the map from it.
        HashMap meta = AssetUtils.fromJson(metaJson.toString(), HashMap.class);

        String movieRatingName = asJson.getString("movie_rating");
        // Stays NOT_AVAILABLE when no code matches, including when the name is null, because
        // r.code is the receiver of equals.
        MpaaRating movieRating = MpaaRating.NOT_AVAILABLE;
        for (MpaaRating r : MpaaRating.values()) {
            if (r.code.equals(movieRatingName)) {
                movieRating = r;
                break;
            }

        }

        String owner = asJson.getString("owner");
        String posterUrl = asJson.getString("poster_url");
        int ratingFlags = asJson.getInt("rating_flags");
        double sliceDur = asJson.getDouble("slice_dur");
        String thumbPrefix = asJson.getString("thumb_prefix");

        // Same fallback as the movie rating: an unmatched or null code keeps NOT_AVAILABLE.
        TvRating tvRating = TvRating.NOT_AVAILABLE;
        String tvRateName = asJson.getString("tv_rating");
        for (TvRating r : TvRating.values()) {
            if (r.code.equals(tvRateName)) {
                tvRating = r;
                break;
            }
        }

        // Argument order must match the VideoMetadata constructor; several ints and doubles sit next
        // to each other and would not fail to compile if swapped.
        return new VideoMetadata(asset, audioOnly, boundaries, desc, duration, error, externalId, isAd, maxSlice, meta, movieRating, owner,
                posterUrl, rates, ratingFlags, sliceDur, thumbPrefix, thumbs, tvRating);
    }

}
