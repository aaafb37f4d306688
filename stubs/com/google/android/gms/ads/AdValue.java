/* Stand-in for the Google Mobile Ads SDK (not served here): AdValue. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.android.gms.ads;

public final class AdValue {
    public String getCurrencyCode() {
        return "USD";
    }

    public long getValueMicros() {
        return 0L;
    }
}
