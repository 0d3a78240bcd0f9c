/*
 * Names the four analytics vendors. Each SerializedName reads one of the NAME constants below,
 * which an annotation may use because they are compile-time String constants.
 */
package app.analytics;

import com.google.gson.annotations.SerializedName;

public enum AnalyticsType {
    @SerializedName(AnalyticsType.NAME_YOUBORA) YOUBORA("youbora"),
    @SerializedName(AnalyticsType.NAME_MOAT) MOAT("moat"),
    @SerializedName(AnalyticsType.NAME_CONVIVA) CONVIVA("conviva"),
    @SerializedName(AnalyticsType.NAME_AGAMA) AGAMA("agama");

    public static final String NAME_YOUBORA = "youbora";
    public static final String NAME_MOAT = "moat";
    public static final String NAME_CONVIVA = "conviva";
    public static final String NAME_AGAMA = "agama";

    AnalyticsType(String value) {
    }
}
