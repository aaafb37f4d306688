/* Stand-in for the Google Mobile Ads SDK (not served here): AdRequest. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
