/*
 * Lists the two ad servers; Gson reads and writes each one by its SerializedName string, which
 * value also holds.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public enum AdServer {
    @SerializedName("yospace") YOSPACE("yospace"),
    @SerializedName("google-dai") GOOGLE_DAI("google-dai");
    
    public final String value;

    AdServer(String value) {
        this.value = value;
    }
}
