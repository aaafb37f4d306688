/* Stand-in for the Google Mobile Ads SDK (not served here): FullScreenContentCallback. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
