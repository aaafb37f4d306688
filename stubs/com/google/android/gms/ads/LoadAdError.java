/* Stand-in for the Google Mobile Ads SDK (not served here): LoadAdError. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
