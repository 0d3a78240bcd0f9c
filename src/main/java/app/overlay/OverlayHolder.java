package app.overlay;

/**
 * The page's ad request: the ad tag to ask, or an ads response to play as given.
 */
public class OverlayHolder {
    public String adTagUrl;
    public String adsResponse;
}
