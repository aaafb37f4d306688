/* Stand-in for the Google Mobile Ads SDK (not served here): CustomEventInterstitialListener. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error);

    void onAdClosed();

    void onAdOpened();
}
