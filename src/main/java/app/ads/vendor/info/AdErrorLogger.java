package app.ads.vendor.info;

import com.google.ads.interactivemedia.v3.api.AdError;

/**
 * Reads the message, error type name and code, then discards them.
 */
public class AdErrorLogger {

    public AdErrorLogger(AdError adError) {
        adError.getMessage();
        // Throws NullPointerException if getErrorType returns null.
        adError.getErrorType().name();
        adError.getErrorCodeNumber();
    }

}
