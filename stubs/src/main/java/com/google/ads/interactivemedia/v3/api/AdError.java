/*
 * Stand-in for the IMA SDK (an ad service that cannot be had here): only the members the
 * project calls.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public enum AdErrorType { LOAD, PLAY }

    public enum AdErrorCode {
        FAILED_TO_REQUEST_ADS(1005);

        public final int number;

        AdErrorCode(int number) {
            this.number = number;
        }
    }

    private final AdErrorType type;
    private final AdErrorCode code;

    public AdError(AdErrorType type, AdErrorCode code, String message) {
        super(message);
        this.type = type;
        this.code = code;
    }

    public AdErrorType getErrorType() {
        return type;
    }

    public int getErrorCodeNumber() {
        return code.number;
    }
}
