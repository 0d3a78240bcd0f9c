/*
 * Takes a snapshot of an IMA Ad into public final fields by calling each of the ad's getters once
 * in the constructor. The ad's pod info is wrapped in an AdPodInfoLogger in the same step, so the
 * nested values are captured the same way. Because the constructor is the only place these final
 * fields are set, each instance keeps what the getters returned at that moment.
 */
package app.ads.vendor.info;

import com.google.ads.interactivemedia.v3.api.Ad;

import app.ads.vendor.pod.AdPodInfoLogger;


/**
 * Keeps what each getter of the ad gives, the nested pod info included, for the page.
 */
public class AdInfoLogger {
    public final String adId;
    public final String adSystem;
    public final String advertiserName;
    public final String creativeAdId;
    public final String dealId;
    public final String description;
    public final double duration;
    public final String title;
    public final String universalAdIdRegistry;
    public final String universalAdIdValue;
    public final int vastMediaHeight;
    public final int vastMediaWidth;
    /**
     * The wrapper arrays are stored as the getters return them; this class does not copy them.
     */
    public final String[] adWrapperIds;
    public final String[] adWrapperSystems;
    public final String[] adWrapperCreativeIds;
    public final String contentType;
    public final int width;
    public final int height;
    public final double skipTimeOffset;
    public final String surveyUrl;
    public final String traffickingParameters;
    public final boolean linear;
    public final AdPodInfoLogger podInfo;

    /**
     * imaAd must be non-null, because the first getter call would throw NullPointerException.
     */
    public AdInfoLogger(Ad imaAd) {
        adId = imaAd.getAdId();
        // The pod info must be non-null, because AdPodInfoLogger calls its getters at once and
        // would throw otherwise.
        podInfo = new AdPodInfoLogger(imaAd.getAdPodInfo());
        adSystem = imaAd.getAdSystem();
        advertiserName = imaAd.getAdvertiserName();
        creativeAdId = imaAd.getCreativeAdId();
        dealId = imaAd.getDealId();
        description = imaAd.getDescription();
        duration = imaAd.getDuration();
        title = imaAd.getTitle();
        universalAdIdRegistry = imaAd.getUniversalAdIdRegistry();
        universalAdIdValue = imaAd.getUniversalAdIdValue();
        vastMediaHeight = imaAd.getVastMediaHeight();
        vastMediaWidth = imaAd.getVastMediaWidth();
        adWrapperIds = imaAd.getAdWrapperIds();
        adWrapperSystems = imaAd.getAdWrapperSystems();
        adWrapperCreativeIds = imaAd.getAdWrapperCreativeIds();
        contentType = imaAd.getContentType();
        width = imaAd.getWidth();
        height = imaAd.getHeight();
        skipTimeOffset = imaAd.getSkipTimeOffset();
        surveyUrl = imaAd.getSurveyUrl();
        traffickingParameters = imaAd.getTraffickingParameters();
        linear = imaAd.isLinear();
    }

}
