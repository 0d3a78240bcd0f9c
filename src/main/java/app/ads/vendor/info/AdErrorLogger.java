package app.ads.vendor.info;

import com.google.ads.interactivemedia.v3.api.AdError;

/**
 * Keeps the message, error type name and code, for the page.
 */
public class AdErrorLogger {
    public final String message;
    public final String errorType;
    public final int errorCode;

    public AdErrorLogger(AdError adError) {
        message = adError.getMessage();
        // Throws NullPointerException if getErrorType returns null.
        errorType = adError.getErrorType().name();
        errorCode = adError.getErrorCodeNumber();
    }

}
