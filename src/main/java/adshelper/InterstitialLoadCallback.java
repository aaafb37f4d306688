/*
 * Handles interstitial load results for three callers, chosen by kind: the regular preload chain
 * kept in AdSettings, AdManager's splash load, and a mediation custom event owned by an inter
 * instance. The preload branch lowers AdSettings.interIndex on failure and publishes a loaded ad
 * to AdSettings. The splash branch checks AdManager's timeout and delay flags to decide whether to
 * keep and show the ad. The mediation branch stores the ad on its owner and forwards results to a
 * CustomEventInterstitialListener.
 */
package adshelper;

import logging.DebugLog;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import logging.LogHelper;
import app.work.data.AdLoadCallback;
import app.work.data.PaidEventListener;
import app.work.data.SplashAdCallback;
import appset.AdWaitTask;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.sdk.admobMeditationSdk.admob.inter;
import mediation.FullScreenCallbackRelay;
import lottie.TaggedWrapper;

import java.util.Calendar;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Read only by kind 2, which casts it to inter.
     */
    public final Object owner;
    /**
     * A TaggedWrapper for kind 0, an AdWaitTask for kind 1 and a CustomEventInterstitialListener,
     * possibly null, for kind 2.
     */
    public final Object target;
    // 0: interstitial preload, 1: splash interstitial, 2: mediation custom event
    public final int kind;

    /**
     * Used for kinds 0 and 1, whose branches never read owner.
     */
    public InterstitialLoadCallback(int kind, Context host, Object target) {
        this.kind = kind;

        this.target = target;
        this.owner = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0: {
                super.onAdFailedToLoad(loadAdError);
                TaggedWrapper adsTaggedWrapper = (TaggedWrapper) target;
                StringBuilder sb = new StringBuilder("loadInterAdAdmob ->3number_InterAd: ");
                LogHelper.appendAndLog(AdSettings.interIndex, sb);
                // Example: a failure at interIndex 1 leaves 0 and loads again with the activity
                // held by the TaggedWrapper; a failure at 0 leaves -1, so the else branch resets
                // to 3 and stops.
                AdSettings.interIndex--;
                if (AdSettings.interIndex >= 0) {
                    AdSettings.loadInterAd((Activity) adsTaggedWrapper.target);
                } else {
                    AdSettings.interIndex = 3;
                    StringBuilder sb2 = new StringBuilder("loadInterAdAdmob ->4number_InterAd: ");
                    LogHelper.appendAndLog(AdSettings.interIndex, sb2);
                    // The exhausted chain is recorded as -2, unlike the index that a successful
                    // load stores.
                    AdSettings.lastInterLoaded = -2;
                    StringBuilder sb3 = new StringBuilder("AdsV3 loadInterAdAdmob -> onAdLoaded ->indexLoadedInterAds: ");
                    LogHelper.appendAndLog(AdSettings.lastInterLoaded, sb3);
                }
                return;
            }
            case 1: {
                DebugLog.log("loadInteralAdmob -> Admob.TAG" + loadAdError.getMessage());
                AdWaitTask adsInter = (AdWaitTask) target;
                // This branch forwards the failure to AdWaitTask and touches no AdManager flag
                // itself.
                adsInter.onLoadFailed();
                return;
            }
            default: {
                CustomEventInterstitialListener customEventInterstitialListener = (CustomEventInterstitialListener) target;
                // With a null listener the failure is dropped.
                if (customEventInterstitialListener != null) {
                    customEventInterstitialListener.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0: {
                super.onAdLoaded(interstitialAd);
                PaidEventListener paidEventListener = new PaidEventListener(this, interstitialAd, 4, false);
                interstitialAd.setOnPaidEventListener(paidEventListener);
                TaggedWrapper adsTaggedWrapper = (TaggedWrapper) target;
                // The index that succeeded is recorded before interIndex goes back to 3, so the
                // next preload chain starts again at 3.
                AdSettings.lastInterLoaded = AdSettings.interIndex;
                StringBuilder sb = new StringBuilder("AdsV3 loadInterAdAdmob -> onAdLoaded ->indexLoadedInterAds: ");
                LogHelper.appendAndLog(AdSettings.lastInterLoaded, sb);
                AdSettings.interIndex = 3;
                // Publishing to AdSettings.interstitialAd replaces any ad loaded earlier.
                AdSettings.interstitialAd = interstitialAd;
                return;
            }
            case 1: {
                AdWaitTask waitTask = (AdWaitTask) target;
                DebugLog.log("loadInteralAdmob -> Admob.TAG onInterstitialLoad OK");
                Calendar instance = Calendar.getInstance();
                long timeInMillis = instance.getTimeInMillis();
                AdManager adManager = (AdManager) waitTask.adManager;
                Log.e("Admob.TAG", "loadSplashInterstitalAds  end time loading success:" + timeInMillis + "     time limit:" + adManager.timeLimitReached);
                // Example: if the timeout ran first, timeLimitReached is true and the ad is
                // neither stored nor shown. If the delay ended first, delayPassed is true and the
                // ad is shown right away. If neither has happened, the ad is stored and
                // AdTimeoutTask's delay branch shows it later.
                if (!adManager.timeLimitReached && interstitialAd != null) {
                    adManager.interstitialAd = interstitialAd;
                    if (adManager.delayPassed) {
                        DebugLog.log("Admob.TAGloadSplashInterstitalAds:show ad on loaded ");
                        InterstitialAd interstitialAd2 = adManager.interstitialAd;
                        SplashAdCallback callback = (SplashAdCallback) waitTask.callback;
                        adManager.showSplashInterstitial((Activity) waitTask.activity, interstitialAd2, callback);
                    }
                }
                // The paid-event listener is attached even when the ad was dropped because of the
                // timeout.
                PaidEventListener paidListener = new PaidEventListener(this, interstitialAd, 4, false);
                interstitialAd.setOnPaidEventListener(paidListener);
                return;
            }
            default: {
                inter adsInter2 = (inter) owner;
                // The owner keeps the ad and its success flag before the listener hears of the
                // load.
                adsInter2.isLoadSuccess = true;
                adsInter2.mInterstitialAdAdmod = interstitialAd;
                CustomEventInterstitialListener customEventInterstitialListener = (CustomEventInterstitialListener) target;
                if (customEventInterstitialListener != null) {
                    customEventInterstitialListener.onAdLoaded();
                }
                // A FullScreenCallbackRelay built from this callback receives the loaded ad's
                // full-screen events.
                FullScreenCallbackRelay fullScreenContentCallback = new FullScreenCallbackRelay(this);
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        }
    }


    /**
     * Builds the mediation variant (kind 2), with the inter instance as owner and the custom-event
     * listener as target, matching the casts in that branch.
     */
    public InterstitialLoadCallback(inter a, CustomEventInterstitialListener b) {
        this.kind = 2;
        this.owner = a;
        this.target = b;
    }

}
