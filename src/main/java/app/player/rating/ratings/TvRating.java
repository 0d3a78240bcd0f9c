/*
 * TV rating codes. Each constant holds its number as a string, both in code and as its Gson name,
 * running from -1 for not available and 0 for not applicable to 7 for not rated.
 */
package app.player.rating.ratings;

import com.google.gson.annotations.SerializedName;

public enum TvRating {
    @SerializedName("-1")
    NOT_AVAILABLE("-1"),
    @SerializedName("0")
    NOT_APPLICABLE("0"),
    @SerializedName("1")
    TV_Y("1"),
    @SerializedName("2")
    TV_Y7("2"),
    @SerializedName("3")
    TV_G("3"),
    @SerializedName("4")
    TV_PG("4"),
    @SerializedName("5")
    TV_14("5"),
    @SerializedName("6")
    TV_MA("6"),
    @SerializedName("7")
    NOT_RATED("7");
    
    public String code;

    private TvRating(String str) {
        this.code = str;
    }
}
