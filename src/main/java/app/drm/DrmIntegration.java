/*
 * Nine DRM integrations. Gson maps each one by its SerializedName, and value repeats that string
 * for use in code. Renaming a constant leaves its JSON name unchanged.
 */
package app.drm;

import com.google.gson.annotations.SerializedName;

public enum DrmIntegration {
    @SerializedName("titanium") TITANIUM("titanium"),
    @SerializedName("vudrm") VUDRM("vudrm"),
    @SerializedName("keyos") KEYOS("keyos"),
    @SerializedName("conax") CONAX("conax"),
    @SerializedName("drmtoday") DRMTODAY("drmtoday"),
    @SerializedName("irdeto") IRDETO("irdeto"),
    @SerializedName("xstream") XSTREAM("xstream"),
    @SerializedName("axinom") AXINOM("axinom"),
    @SerializedName("azure") AZURE("azure");

    public final String value;

    DrmIntegration(String value) {
        this.value = value;
    }
}
