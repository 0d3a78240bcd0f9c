package app.ads.vendor.pod;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

/**
 * Calls every pod getter and discards the results; nothing is stored or logged.
 */
public class AdPodInfoLogger {

    public AdPodInfoLogger(AdPodInfo podInfo) {
        podInfo.getAdPosition();
        podInfo.getMaxDuration();
        podInfo.getPodIndex();
        podInfo.getTimeOffset();
        podInfo.getTotalAds();

    }

}
