/*
 * Holds one video's metadata as public fields, which Gson fills from the JSON keys named in each
 * @SerializedName or which the constructor sets directly. equals and hashCode both cover all
 * nineteen fields, so instances can serve as map keys or be compared after parsing. The class
 * implements Rating and carries a TV rating and a movie rating.
 */
package app.ads.model;

import app.player.rating.Rating;
import app.player.rating.ratings.MpaaRating;
import app.player.rating.ratings.TvRating;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class VideoMetadata implements Rating {

    @SerializedName("audio_only")
    public int audioOnly;
    /**
     * Elements are typed Object, so Gson fills this list with its generic maps, lists, strings and
     * numbers.
     */
    @SerializedName("boundary_details") public List<Object> boundaryDetails;
    @SerializedName("error")
    public int error;
    @SerializedName("tv_rating") public TvRating tvRating;
    @SerializedName("max_slice") public int maxSlice;
    @SerializedName("thumb_prefix") public String thumbPrefix;
    @SerializedName("slice_dur") public double sliceDuration;
    @SerializedName("movie_rating") public MpaaRating movieRating;
    @SerializedName("owner")
    public String owner;
    /**
     * Values are typed Object, so parsed values arrive as Gson's generic maps, lists, strings or
     * numbers.
     */
    @SerializedName("meta")
    public Map<String, Object> meta;
    @SerializedName("rates")
    public List<Integer> rates;
    @SerializedName("thumbs")
    public List<Object> thumbs;
    @SerializedName("poster_url")
    public String posterUrl;
    @SerializedName("duration")
    public double duration;
    @SerializedName("desc")
    public String desc;
    @SerializedName("rating_flags")
    public int ratingFlags;
    @SerializedName("external_id")
    public String externalId;
    @SerializedName("is_ad")
    public int isAd;
    @SerializedName("asset")
    public String asset;

    /**
     * Construct a video metadata from its components.
     */
    public VideoMetadata(
        final String asset,
        final int audioOnly,
        final List<Object> boundaryDetails,
        final String desc,
        final double duration,
        final int error,
        final String externalId,
        final int isAd,
        final int maxSlice,
        final Map<String, Object> meta,
        final MpaaRating movieRating,
        final String owner,
        final String posterUrl,
        final List<Integer> rates,
        final int ratingFlags,
        final double sliceDuration,
        final String thumbPrefix,
        final List<Object> thumbs,
        final TvRating tvRating
    ) {
        // Parameters arrive in alphabetical order, not in field order, so callers must pass
        // arguments in the signature's order; each one is stored as given.
        this.audioOnly = audioOnly;
        this.boundaryDetails = boundaryDetails;
        this.error = error;
        this.tvRating = tvRating;
        this.maxSlice = maxSlice;
        this.thumbPrefix = thumbPrefix;
        this.sliceDuration = sliceDuration;
        this.movieRating = movieRating;
        this.owner = owner;
        this.meta = meta;
        this.rates = rates;
        this.thumbs = thumbs;
        this.posterUrl = posterUrl;
        this.duration = duration;
        this.desc = desc;
        this.ratingFlags = ratingFlags;
        this.externalId = externalId;
        this.isAd = isAd;
        this.asset = asset;
    }

    @Override
    public boolean equals(Object o) {
        // The exact-class check keeps equals symmetric: a subclass instance never equals a
        // VideoMetadata.
        if (this == o) return true;
        if (o == null || VideoMetadata.class != o.getClass()) return false;
        VideoMetadata that = (VideoMetadata) o;
        // Both ratings are compared by reference with ==, unlike the other reference fields. The
        // doubles are boxed by Objects.equals, so Double.equals applies: two NaN durations count
        // as equal, while 0.0 and -0.0 do not.
        return audioOnly == that.audioOnly &&
            error == that.error &&
            maxSlice == that.maxSlice &&
            ratingFlags == that.ratingFlags &&
            isAd == that.isAd &&
            Objects.equals(boundaryDetails, that.boundaryDetails) &&
            tvRating == that.tvRating &&
            Objects.equals(thumbPrefix, that.thumbPrefix) &&
            Objects.equals(sliceDuration, that.sliceDuration) &&
            movieRating == that.movieRating &&
            Objects.equals(owner, that.owner) &&
            Objects.equals(meta, that.meta) &&
            Objects.equals(rates, that.rates) &&
            Objects.equals(thumbs, that.thumbs) &&
            Objects.equals(posterUrl, that.posterUrl) &&
            Objects.equals(duration, that.duration) &&
            Objects.equals(desc, that.desc) &&
            Objects.equals(externalId, that.externalId) &&
            Objects.equals(asset, that.asset);
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, so equal objects get equal hashes;
        // lists and maps contribute content-based hashes.
        return Objects
            .hash(
                audioOnly,
                boundaryDetails,
                error,
                tvRating,
                maxSlice,
                thumbPrefix,
                sliceDuration,
                movieRating,
                owner,
                meta,
                rates,
                thumbs,
                posterUrl,
                duration,
                desc,
                ratingFlags,
                externalId,
                isAd,
                asset
            );
    }
}
