/*
 * Receives full-screen events for three ad formats, branching on kind. Rewarded ads report to a
 * RewardCallback. Interstitials update AdSettings' showing flag and index and run a
 * SplashAdCallback's next action. App open ads clear AppLifecycleTracker's state, notify an
 * AppOpenCallback and start loading the next app open ad. host and target hold the objects each
 * branch casts back, so the pair given at construction must match kind.
 */
package adshelper;

import logging.DebugLog;
import android.app.Activity;
import android.util.Log;

import app.work.data.SplashAdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import ads.AdsHelper;
import app.work.data.PaidEventListener;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0: rewarded ad, 1: interstitial ad, 2: app open ad
    public final int kind;
    /**
     * For kinds 0 and 1 this is the listener (RewardCallback or SplashAdCallback); for kind 2 it
     * is the AppLifecycleTracker.
     */
    public final Object host;
    /**
     * The ad whose unit id is logged on click for kinds 0 and 1; for kind 2 it is the
     * AppOpenCallback.
     */
    public final Object target;
    public final Activity activity;

    /**
     * Used for kinds 0 and 1; a host or target of the wrong type for the given kind throws
     * ClassCastException when an event arrives.
     */
    public FullScreenAdCallback(Activity activity, Object target, Object host, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
        this.host = host;
    }

    @Override
    public void onAdClicked() {

        switch (kind) {
            case 0: {
                super.onAdClicked();
                RewardedAd r = (RewardedAd) target;
                String adUnitId = r.getAdUnitId();
                AdsHelper.logAdClick(activity, adUnitId);
                return;
            }
            case 1: {
                super.onAdClicked();
                InterstitialAd r = (InterstitialAd) target;
                String adUnitId = r.getAdUnitId();
                AdsHelper.logAdClick(activity, adUnitId);
                return;
            }
            // App open clicks reach only the base class, so no click is logged for them.
            default:
                super.onAdClicked();
                return;
        }
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                RewardCallback rewardListener = (RewardCallback) host;
                rewardListener.onClosed();
                return;
            }
            case 1: {
                super.onAdDismissedFullScreenContent();
                // After an interstitial closes, the showing flag is cleared and interIndex goes
                // back to 3, before the caller's next action runs.
                AdSettings.showingInterAds = false;
                DebugLog.log("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                AdSettings.interIndex = 3;
                SplashAdCallback callback = (SplashAdCallback) host;
                callback.onNextAction();
                return;
            }
            default: {
                // The tracker's ad and showing flag are cleared before onClosed and loadAd, so the
                // reload starts with no ad held and the tracker no longer reports an ad as
                // showing.
                AppLifecycleTracker context = (AppLifecycleTracker) host;
                context.appOpenAd = null;
                context.isShowingAd = false;
                Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                AppOpenCallback callback = (AppOpenCallback) target;
                callback.onClosed();
                // Resetting appOpenIndex to 3 makes the reload start at the same index as a fresh
                // chain.
                AdSettings.appOpenIndex = 3;
                context.loadAd(this.activity);
                return;
            }
        }


    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                RewardCallback rewardedAdsListener = (RewardCallback) host;
                rewardedAdsListener.onShowFailed();
                return;
            }
            case 1: {
                super.onAdFailedToShowFullScreenContent(adError);
                // A show failure is reported through onAdFailedToLoad, with the SDK message
                // prefixed by "adError: ". The showing flag is cleared after the callback runs,
                // and interIndex is left unchanged.
                String errorMessage = "adError: " + adError.getMessage();
                SplashAdCallback loadCallback = (SplashAdCallback) host;
                loadCallback.onAdFailedToLoad(errorMessage);
                DebugLog.log("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                AdSettings.showingInterAds = false;
                return;
            }

            default: {
                // Same cleanup and reload as on dismissal, except the listener receives onShowFailed
                // instead of onClosed.
                AppLifecycleTracker context = (AppLifecycleTracker) host;
                context.appOpenAd = null;
                context.isShowingAd = false;
                Log.e("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                AppOpenCallback callback = (AppOpenCallback) target;
                callback.onShowFailed();
                AdSettings.appOpenIndex = 3;
                context.loadAd(this.activity);
                return;
            }
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            // Rewarded ads (kind 0) fall to the default branch here and reach only the base class.
            case 1: {
                super.onAdShowedFullScreenContent();
                AdSettings.showingInterAds = true;
                DebugLog.log("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = true");
                return;
            }
            case 2: {
                // The ad is read from the tracker at show time, so appOpenAd must still be set
                // then; dismissal and show failure clear it only afterwards.
                Log.e("AppOpenAdManager", "onAdShowedFullScreenContent.");
                ((AppLifecycleTracker) host).appOpenAd.setOnPaidEventListener(new PaidEventListener(this, ((AppLifecycleTracker) host).appOpenAd, 8, false));
                return;
            }
            default:
                super.onAdShowedFullScreenContent();
        }
    }


    /**
     * Builds the app open variant (kind 2). It stores the tracker as host and the AppOpenCallback
     * as target, matching the casts in the kind 2 branches.
     */
    public FullScreenAdCallback(AppLifecycleTracker a, AppOpenCallback b, Activity c) {
        this.kind = 2;
        this.host = a;
        this.target = b;
        this.activity = c;
    }

}
