/*
 * Copies the five values of an IMA AdPodInfo into final fields when constructed; AdInfoLogger
 * builds one of these for its podInfo field.
 */
package app.ads.vendor.pod;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

/**
 * Keeps what every pod getter gives, for the page.
 */
public class AdPodInfoLogger {
    public final int adPosition;
    public final double maxDuration;
    public final int podIndex;
    public final double timeOffset;
    public final int totalAds;

    /**
     * podInfo must be non-null, because each getter is called on it directly.
     */
    public AdPodInfoLogger(AdPodInfo podInfo) {
        adPosition = podInfo.getAdPosition();
        maxDuration = podInfo.getMaxDuration();
        podIndex = podInfo.getPodIndex();
        timeOffset = podInfo.getTimeOffset();
        totalAds = podInfo.getTotalAds();

    }

}
