/*
 * Film rating codes. Each constant holds its number as a string, both in code and as its Gson
 * name, running from -1 for not available and 0 for not applicable to 7 for not rated.
 */
package app.player.rating.ratings;

import com.google.gson.annotations.SerializedName;

public enum MpaaRating {
    @SerializedName("-1")
    NOT_AVAILABLE("-1"),
    @SerializedName("0")
    NOT_APPLICABLE("0"),
    @SerializedName("1")
    G("1"),
    @SerializedName("2")
    PG("2"),
    @SerializedName("3")
    PG_13("3"),
    @SerializedName("4")
    N("4"),
    @SerializedName("5")
    RC_17("5"),
    @SerializedName("6")
    X("6"),
    @SerializedName("7")
    NOT_RATED("7");
    
    public String code;

    private MpaaRating(String str) {
        this.code = str;
    }
}
