/*
 * Reports an analytics setup's vendor; AnalyticsConfig and YouboraConfig implement it.
 */
package app.analytics;

public interface AnalyticsIntegration {
    AnalyticsType getVendor();
}
