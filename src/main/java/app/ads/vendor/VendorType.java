/*
 * Enum of vendor types; each constant keeps its code string, which also serves as its Gson
 * serialized name.
 */
package app.ads.vendor;

import com.google.gson.annotations.SerializedName;

public enum VendorType {
    @SerializedName("none") NONE("none"),
    @SerializedName("verizon-media") VERIZONMEDIA("verizon-media");

    public final String code;


    VendorType(String code) {
        this.code = code;
    }
}
