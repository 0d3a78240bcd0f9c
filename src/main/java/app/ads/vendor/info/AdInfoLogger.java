package app.ads.vendor.info;

import com.google.ads.interactivemedia.v3.api.Ad;

import app.ads.vendor.pod.AdPodInfoLogger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calls each getter on the ad and discards the results, including the nested pod info; the empty
 * list and map are created and dropped.
 */
public class AdInfoLogger {

    /**
     * A null ad throws NullPointerException on the first call.
     */
    public AdInfoLogger(Ad imaAd) {
        imaAd.getAdId();
        new AdPodInfoLogger(imaAd.getAdPodInfo());
        imaAd.getAdSystem();
        imaAd.getAdvertiserName();
        new ArrayList<>();
        imaAd.getCreativeAdId();
        imaAd.getDealId();
        imaAd.getDescription();
        imaAd.getDuration();
        imaAd.getTitle();
        imaAd.getUniversalAdIdRegistry();
        imaAd.getUniversalAdIdValue();
        imaAd.getVastMediaHeight();
        imaAd.getVastMediaWidth();
        imaAd.getAdWrapperIds();
        imaAd.getAdWrapperSystems();
        imaAd.getAdWrapperCreativeIds();
        imaAd.getContentType();
        imaAd.getWidth();
        imaAd.getHeight();
        imaAd.getSkipTimeOffset();
        imaAd.getSurveyUrl();
        new HashMap<>();
        imaAd.getTraffickingParameters();
        imaAd.isLinear();
    }

}
