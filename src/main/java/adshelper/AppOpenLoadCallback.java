/*
 * Receives the result of an app open load started by AppLifecycleTracker.loadAd and writes it back
 * into that tracker and into AdSettings. On failure it lowers AdSettings.appOpenIndex and asks the
 * tracker to load again, so indexes 3, 2, 1 and 0 are tried in turn before -2 is recorded. On
 * success it stores the ad, its index and the load time.
 */
package adshelper;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.work.data.PaidEventListener;
import gif.GifDecoderContext;
import logging.LogHelper;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppLifecycleTracker appOpenManager;
    public final Context context;

    public AppOpenLoadCallback(AppLifecycleTracker appOpenManager, Context context) {
        this.appOpenManager = appOpenManager;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppLifecycleTracker manager = this.appOpenManager;
        // isLoadingAd must be cleared before the retry, otherwise loadAd would stop at its
        // in-flight check.
        manager.isLoadingAd = false;
        // Retry with the next lower id index until it runs out.
        int appOpenIndex = AdSettings.appOpenIndex - 1;
        AdSettings.appOpenIndex = appOpenIndex;
        if (appOpenIndex >= 0) {
            manager.loadAd(this.context);
            return;
        }
        Log.e("AppOpenAdManager", "onAdFailedToLoad: " + error.getMessage());
        AdSettings.lastAppOpenLoaded = -2;
        StringBuilder sb = new StringBuilder();
        sb.append("AppOpenAdManagerAdsV3  onAdLoaded -> indexLoadedOpenAds:  ");
        LogHelper.appendAndLog(AdSettings.lastAppOpenLoaded, sb);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenAd appOpenAd = ad;
        AdSettings.lastAppOpenLoaded = AdSettings.appOpenIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("AppOpenAdManagerAdsV3  onAdLoaded -> indexLoadedOpenAds:  ");
        LogHelper.appendAndLog(AdSettings.lastAppOpenLoaded, sb);
        AppLifecycleTracker manager = this.appOpenManager;
        manager.appOpenAd = appOpenAd;
        manager.isLoadingAd = false;
        // This timestamp starts the four-hour freshness window used by isAdAvailable.
        manager.loadTime = new Date().getTime();
        Log.e("AppOpenAdManager", "onAdLoaded.");
        appOpenAd.setOnPaidEventListener(new PaidEventListener(this, ad, 5, false));
    }
}
