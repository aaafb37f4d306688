/*
 * Relays full-screen ad events in one of two modes, chosen by the constructor used. In kind 0,
 * built from an Activity and an InterstitialAd, it keeps the static AdSettings.showingInterAds
 * flag in step with whether the interstitial is on screen, and it logs clicks with the ad's unit
 * id. In kind 1, built from an adapter and a mediation listener, it forwards open and close events
 * to that listener.
 */
package adshelper;

import logging.DebugLog;
import android.app.Activity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import ads.AdsHelper;

public final class AdCallback extends FullScreenContentCallback {
    /**
     * Set to 0 by the Activity constructor and 1 by the adapter constructor; every switch here
     * treats any value other than 0 like 1.
     */
    public final int kind;
    /**
     * Together, host and listener hold either the Activity and InterstitialAd or the adapter and
     * mediation listener, and each branch's casts rely on that pairing.
     */
    public final Object host;
    public final Object listener;

    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                String adUnitId = ((InterstitialAd) this.listener).getAdUnitId();
                AdsHelper.logAdClick((Activity) this.host, adUnitId);
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                // The flag is cleared on dismissal and also on failure to show, so it does not
                // stay true once the ad is gone or never appeared.
                AdSettings.showingInterAds = false;
                DebugLog.log("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                break;
            default:
                ((MediationInterstitialListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.host);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                AdSettings.showingInterAds = false;
                DebugLog.log("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                // Set true only when the SDK reports the ad on screen.
                AdSettings.showingInterAds = true;
                DebugLog.log("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = true");
                break;
            default:
                ((MediationInterstitialListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.host);
                break;
        }
    }

    public AdCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.kind = 1;
        this.host = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    public AdCallback(Activity activity, InterstitialAd interstitialAd) {
        this.kind = 0;
        this.host = activity;
        this.listener = interstitialAd;
    }
}
