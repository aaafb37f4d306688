/*
 * Runs one of two splash timers on an AdManager, chosen by kind: the end of the splash delay or
 * the load timeout. Either branch shows the ad through showSplashInterstitial when AdManager
 * already holds one. Otherwise the branch sets a flag that InterstitialLoadCallback checks when
 * the load finishes.
 */
package adshelper;

import logging.DebugLog;
import android.app.Activity;
import android.util.Log;

import app.work.data.SplashAdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdTimeoutTask implements Runnable {
    public final AdManager adPreLoader;
    public final Activity activity;
    public final SplashAdCallback callback;
    // 0: show after the splash delay, otherwise: splash load timeout
    public final int kind;

    public AdTimeoutTask(AdManager a, Activity b, SplashAdCallback c, int kind) {
        this.kind = kind;
        this.adPreLoader = a;
        this.activity = b;
        this.callback = c;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // If the ad arrived before the delay ended, it is shown now; otherwise delayPassed
                // lets InterstitialLoadCallback show it the moment it loads.
                AdManager splashAdsLoadHandler = this.adPreLoader;
                if (splashAdsLoadHandler.interstitialAd != null) {
                    DebugLog.log("Admob.TAGloadSplashInterAds:show ad on delay ");
                    InterstitialAd interstitialAd = splashAdsLoadHandler.interstitialAd;
                    SplashAdCallback callback = this.callback;
                    splashAdsLoadHandler.showSplashInterstitial(this.activity, interstitialAd, callback);
                } else {
                    Log.d("Admob.TAG", "loadSplashInterAds: delay validate");
                    splashAdsLoadHandler.delayPassed = true;
                }
                return;
            }
            default: {
                Log.e("Admob.TAG", "loadSplashInterstitalAds: on timeout");
                AdManager splashAdsLoadHandler = this.adPreLoader;
                // Set before anything else so that a load finishing after this point is discarded
                // rather than shown late.
                splashAdsLoadHandler.timeLimitReached = true;
                InterstitialAd interstitialAd = splashAdsLoadHandler.interstitialAd;
                SplashAdCallback callback = this.callback;
                // An ad loaded before the timeout is still shown here; only when none has arrived
                // does the caller get onAdFailedToLoad, with an empty message.
                if (interstitialAd != null) {
                    Log.i("Admob.TAG", "loadSplashInterstitalAds:show ad on timeout ");
                    InterstitialAd interstitialAd2 = splashAdsLoadHandler.interstitialAd;
                    splashAdsLoadHandler.showSplashInterstitial(this.activity, interstitialAd2, callback);
                    return;
                }
                callback.onAdFailedToLoad("");
                return;
            }
        }
    }
}
