/*
 * Describes a catalog lookup as a SourceItem. It holds asset identifiers in urls or a
 * CatalogQuery, plus a parameter payload, an item kind, a boolean and ping flags. Gson writes each
 * field under its SerializedName key rather than its Java name, so urls appears as assetIds and
 * cacheable as contentProtected.
 */
package app.catalog;

import com.google.gson.annotations.SerializedName;

import source.SourceItem;
import app.util.StringMapPayload;

import java.util.Arrays;
import java.util.Objects;

public class CatalogRequest extends SourceItem {
    @SerializedName("contentProtected") public final boolean cacheable;
    @SerializedName("ping") public final CatalogFlags flags;
    @SerializedName("parameters") public final StringMapPayload details;
    @SerializedName("assetType") public final CatalogItemType kind;
    @SerializedName("externalId") public final CatalogQuery query;
    @SerializedName("assetIds") public final String[] urls;

    public CatalogRequest(String[] strArr, CatalogQuery catalogQuery, StringMapPayload stringMapPayload, CatalogItemType catalogItemType, boolean cacheable, CatalogFlags catalogFlags) {
        // The superclass gets the same fixed arguments for every request; none of this
        // constructor's parameters reach it.
        super("", null, null, null, false, true, null, null, null, null);
        this.urls = strArr;
        this.query = catalogQuery;
        this.details = stringMapPayload;
        this.kind = catalogItemType;
        this.cacheable = cacheable;
        this.flags = catalogFlags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CatalogRequest.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CatalogRequest that = (CatalogRequest) o;
        // The urls array is compared by content, not by array identity.
        return this.cacheable == that.cacheable && Arrays.equals(this.urls, that.urls) && Objects.equals(this.query, that.query) && Objects.equals(this.details, that.details) && Objects.equals(this.flags, that.flags) && this.kind == that.kind;
    }

    @Override
    public int hashCode() {
        // The flags field is left out of the hash; equal requests still hash alike, since every
        // hashed field is also compared. A null urls adds 0.
        return (Objects.hash(Integer.valueOf(super.hashCode()), this.query, this.details, this.kind, Boolean.valueOf(this.cacheable)) * 31) + Arrays.hashCode(this.urls);
    }

    /**
     * Public mutable defaults: ASSET kind, enabled false, and all-false flags with a null tag.
     * Each constructor fills either query or urls and leaves the other null.
     */
    public static class Builder {
        public CatalogItemType kind = CatalogItemType.ASSET;
        public boolean enabled = false;
        public CatalogFlags flags = new CatalogFlags(false, false, null);
        public CatalogQuery query;
        public StringMapPayload sourceInfo;
        public String[] urls;

        public Builder(CatalogQuery query) {
            this.query = query;
        }

        public Builder(String[] urls) {
            this.urls = urls;
        }
    }

}
