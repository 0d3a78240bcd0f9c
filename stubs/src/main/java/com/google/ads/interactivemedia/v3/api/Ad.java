/*
 * Stand-in for the IMA SDK (an ad service that cannot be had here): only the members the
 * project calls.
 */
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();
    AdPodInfo getAdPodInfo();
    String getAdSystem();
    String getAdvertiserName();
    String getCreativeAdId();
    String getDealId();
    String getDescription();
    double getDuration();
    String getTitle();
    String getUniversalAdIdRegistry();
    String getUniversalAdIdValue();
    int getVastMediaHeight();
    int getVastMediaWidth();
    String[] getAdWrapperIds();
    String[] getAdWrapperSystems();
    String[] getAdWrapperCreativeIds();
    String getContentType();
    int getWidth();
    int getHeight();
    double getSkipTimeOffset();
    String getSurveyUrl();
    String getTraffickingParameters();
    boolean isLinear();
}
