/*
 * Holds an analytics setup that always reports the MOAT vendor. It has an account code and a title
 * that are serialized, plus muted, looping and live playback flags that exist in memory only. The
 * constructor sets every field except vendor.
 */
package app.analytics;

import java.util.Objects;

/**
 * Account code, title and vendor are serialized; transient fields are skipped by Gson and Java
 * serialization.
 */
public class AnalyticsConfig implements AnalyticsIntegration {
    public transient boolean muted = false;
    public transient boolean looping = false;
    public transient boolean live = false;

    public String accountCode;

    public String title;
    /**
     * The field is final with an initializer, so getVendor returns MOAT for every instance.
     */
    public final AnalyticsType vendor = AnalyticsType.MOAT;

    public AnalyticsConfig(String accountCode, String str, boolean muted, boolean looping, boolean live) {
        this.accountCode = accountCode;
        this.title = str;
        this.muted = muted;
        this.looping = looping;
        this.live = live;
    }

    @Override
    public AnalyticsType getVendor() {
        return this.vendor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AnalyticsConfig.class != o.getClass()) {
            return false;
        }
        AnalyticsConfig that = (AnalyticsConfig) o;
        // The transient flags take part here, so two configs that serialize to the same JSON can
        // still compare unequal.
        return muted == that.muted && looping == that.looping && live == that.live && vendor == that.vendor && Objects.equals(accountCode, that.accountCode) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vendor, muted, looping, live, accountCode, title);
    }
}
