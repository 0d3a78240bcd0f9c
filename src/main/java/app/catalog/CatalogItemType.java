/*
 * Catalog item kinds; Gson uses each SerializedName, and value holds the same string for use in
 * code.
 */
package app.catalog;

import com.google.gson.annotations.SerializedName;

public enum CatalogItemType {
    @SerializedName("asset") ASSET("asset"),
    @SerializedName("channel") CHANNEL("channel"),
    @SerializedName("event") EVENT("event");
    
    public final String value;

    CatalogItemType(String value) {
        this.value = value;
    }
}
