/*
 * Shows an app open ad when the app comes to the foreground, combining activity lifecycle
 * callbacks with a DefaultLifecycleObserver start event. onActivityStarted records the current
 * activity, and onStart uses it to decide whether to show. showAdIfAvailable shows a loaded ad, or
 * reports closed and starts a load. loadAd requests an ad through AppOpenLoadCallback, which
 * writes appOpenAd, loadTime and isLoadingAd back into this object.
 */
package adshelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import logging.DebugLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import callbacks.DefaultAppOpenCallback;
import logging.LogHelper;
import prefs.ListUtils;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set to true just before show(). While it is true, showAdIfAvailable returns without calling
     * its callback and onActivityStarted stops updating currentActivity.
     */
    public boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    /**
     * Holds the time in epoch milliseconds of the last successful load, written by
     * AppOpenLoadCallback and checked by isAdAvailable.
     */
    public long loadTime;
    /**
     * Stops loadAd from starting a second request while one is in flight. AppOpenLoadCallback
     * clears it on both success and failure.
     */
    public boolean isLoadingAd = false;
    /**
     * Stays null until an activity starts, and ListUtils.getAdOpenMode receives it as it is.
     */
    public Activity currentActivity;

    /**
     * An ad shows only when no interstitial is marked as showing and getAdOpenMode returns 0. Any
     * other mode only logs.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DebugLog.log("AppOpenAdManager AdsHelper.showingInterAds : "+AdSettings.showingInterAds);
        if (AdSettings.showingInterAds) {
            Log.e("AppOpenAdManager", "The app open ad is not ready yet -> AdsHelper.showingInterAds = true");
            return;
        }
        int adOpenMode = ListUtils.getAdOpenMode(currentActivity);
        if (adOpenMode == 0) {
            DebugLog.log("AppOpenAdManagerAppPreferences.ADMOB_OPEN_MODE: TRUE");
            this.showAdIfAvailable(currentActivity, new DefaultAppOpenCallback());
        } else {
            DebugLog.log("AppOpenAdManagerAppPreferences.ADMOB_OPEN_MODE: false");
        }
    }

    /**
     * With no fresh ad, callback.onClosed runs before the load starts, so the caller continues at
     * once and the new ad serves a later call. On the show path this method does not call the
     * callback itself; FullScreenAdCallback receives it.
     */
    public void showAdIfAvailable(final Activity activity, AppOpenCallback callback) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.e("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }else if (ListUtils.isAdmobInReview(activity)) {
            DebugLog.log("AppOpen Is Admob In-Review");
            callback.onClosed();
            return;
        }
        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.e("AppOpenAdManager", "The app open ad is not ready yet.");
            callback.onClosed();
            loadAd(activity);
            return;
        }
        Log.e("AppOpenAdManager", "Will show ad.");
        appOpenAd.setFullScreenContentCallback(
                new FullScreenAdCallback(this,callback,activity)
        );

        // The flag is set before show() so that onActivityStarted, running for the ad's own
        // screen, leaves currentActivity unchanged.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
    /**
     * Shows a ready app open ad, then the listener goes on: onShowFailed when the ad can't be
     * shown, onLoadFailed when none was ready (or in review mode) or once the ad is closed.
     */
    public void showAdThen(Activity activity, final AdResultListener listener) {
        showAdIfAvailable(activity, new AppOpenCallback() {
            @Override
            public void onClosed() {
                listener.onLoadFailed();
            }

            @Override
            public void onShowFailed() {
                listener.onShowFailed();
            }
        });
    }

    /**
     * For example, an ad loaded at time T passes this check at T plus 3 hours and fails at T plus
     * 4 hours (14,400,000 ms, or 4 × 3,600,000). At that point loadAd will request a new ad.
     */
    public boolean isAdAvailable() {
        if (appOpenAd != null){
            DebugLog.log("AppOpenAdManager isAdAvailable -> appOpenAd != null");
        }
        // A loaded ad stays usable for four hours.
        return appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }
    /**
     * Returns without loading for premium users, review mode, a load already in flight, or an ad
     * that is still fresh. Otherwise it requests a portrait ad for the id at appOpenIndex.
     * AppOpenLoadCallback steps down to lower indexes on failure by calling back into this method.
     */
    public void loadAd(Context context) {
        if (ListUtils.isPremium(context)) {
            return;
        }else if (ListUtils.isAdmobInReview(context)) {
            DebugLog.log( "AppOpen loaAds:  Is Admob In-Review");
            return;
        }
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        if(AdSettings.appOpenIndex < 0) AdSettings.appOpenIndex = 3;
        StringBuilder sb = new StringBuilder();
        sb.append("AppOpenAdManager  call  loadAdOpen -> id_ Ads:  ").append(AdSettings.appOpenAdIds[AdSettings.appOpenIndex]).append(" , ");
        LogHelper.appendAndLog(AdSettings.appOpenIndex, sb);

        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context, AdSettings.appOpenAdIds[AdSettings.appOpenIndex], request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(this,context));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Track the current activity only while no app open ad is showing.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}

}
