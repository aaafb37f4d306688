/* Stand-in for the Google Mobile Ads SDK (not served here): AdError. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
