package com.sdk.admobMeditationSdk.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The mediation custom event's interstitial and whether it loaded.
 */
public class inter {
    public boolean isLoadSuccess;
    public InterstitialAd mInterstitialAdAdmod;
}
