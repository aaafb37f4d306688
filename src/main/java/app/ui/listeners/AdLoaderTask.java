/*
 * Chooses how the splash screen continues, using the AppLive, StartAppWithOnlyOpenAds and
 * Mediation flags from the ListUtils.PREFS_NAME preferences. Each live path resets the static
 * AdSettings counters and posts a Handler runnable. The open-ads-only path posts
 * SplashWaitRunnable kind 0. The mediation path posts SplashWaitRunnable kind 1 and requests an
 * interstitial guarded by AdManager timers. Any other live case posts SignInResultRunnable kind
 * 17. A non-live app gets a WrapperRunnable after five seconds, and SplashWaitRunnable increments
 * elapsedSeconds on every tick, so the counters must be reset before the first post.
 */
package app.ui.listeners;

import logging.DebugLog;
import adshelper.AdConstants;
import adshelper.AdManager;
import adshelper.AdSettings;
import adshelper.AdTimeoutTask;
import adshelper.InterstitialLoadCallback;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import app.wrapper.WrapperRunnable;
import app.work.data.MediationSplashCallback;

import appset.AdWaitTask;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdsHelper;

import prefs.ListUtils;

import tasks.SignInResultRunnable;

/**
 * Does no background work; onPostExecute then picks the splash start path on the main thread.
 */
public final class AdLoaderTask extends AsyncTask {

    /**
     * Only 0 has a case in onPostExecute, so any other value makes the task do nothing.
     */
    public final int kind;
    /**
     * When kind is 0 this is cast to SplashActivity without a check, so any other type throws
     * ClassCastException.
     */
    public final Object target;

    public AdLoaderTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0: {
                super.onPostExecute(result);
                SplashActivity splashActivity = (SplashActivity) target;
                // The activity taken from selfActivity reads the preferences and is passed to the
                // runnables; splashActivity is used for the premium, network and ad calls.
                SplashActivity activity = splashActivity.selfActivity;
                String prefsName = ListUtils.PREFS_NAME;
                // Mode 0 is Context.MODE_PRIVATE. With nothing stored, AppLive and
                // StartAppWithOnlyOpenAds default to true and Mediation to false, so a fresh
                // install takes the open-ads-only path.
                SharedPreferences prefs = activity.getSharedPreferences(prefsName, 0);
                DebugLog.log("AdsV3 Splash startMainHomeV2  => getStartAppWithOnlyOpenAds: " + prefs.getBoolean("StartAppWithOnlyOpenAds", true));
                DebugLog.log("AdsV3 Splash startMainHomeV2  => getMediation: " + activity.getSharedPreferences(prefsName, 0).getBoolean("Mediation", false));
                if (activity.getSharedPreferences(prefsName, 0).getBoolean("AppLive", true)) {
                    if (activity.getSharedPreferences(prefsName, 0).getBoolean("StartAppWithOnlyOpenAds", true)) {
                        DebugLog.log("AdsV3 Splash ->startMainHomeWithOnlyOpenAds");
                        // elapsedSeconds is static, so without this reset a count left over from
                        // an earlier splash would end the new wait early.
                        AdSettings.elapsedSeconds = 0;
                        AdSettings.pollDelayMs = 1000;
                        Handler handler = new Handler();
                        // A zero delay runs the first tick on the next pass of the message loop,
                        // and the runnable then reposts itself each second.
                        handler.postDelayed(new SplashWaitRunnable(splashActivity, activity, handler, 0), 0L);
                    } else if (activity.getSharedPreferences(prefsName, 0).getBoolean("Mediation", false)) {
                        AdSettings.elapsedSeconds = 0;
                        AdSettings.pollDelayMs = 1000;
                        Handler handler2 = new Handler();
                        // The same runnable instance goes into the MediationSplashCallback, so its ad
                        // callbacks can remove this exact pending post.
                        SplashWaitRunnable runnable = new SplashWaitRunnable(splashActivity, activity, handler2, 1);
                        handler2.postDelayed(runnable, 0L);
                        DebugLog.log("AdsV3 Splash ->startMainHomeWithMediationAds");
                        AdManager manager = AdManager.getInstance();
                        String interId = activity.getSharedPreferences(prefsName, 0).getString("Inter_Splash", AdConstants.defaultInterId);
                        // getWaitLimit is in seconds, since SplashWaitRunnable compares it with
                        // elapsedSeconds. This value is therefore milliseconds: a limit of 10
                        // gives 10000.
                        long waitLimitSeconds = ListUtils.getWaitLimit(activity) * 1000L;
                        MediationSplashCallback context = new MediationSplashCallback(splashActivity, handler2, runnable, activity);
                        if (ListUtils.isPremium(splashActivity)) {
                            // Premium users skip every ad request and go straight to the
                            // callback's failure handling with the reason "Premium".
                            context.onAdFailedToLoad("Premium");
                        } else {
                            // Both flags live on the shared AdManager singleton and are cleared
                            // before any new timer starts.
                            manager.delayPassed = false;
                            manager.timeLimitReached = false;
                            if (!AdsHelper.isNetworkConnected(splashActivity)) {
                                // When offline, no interstitial is requested, and WrapperRunnable
                                // kind 2 gets the callback after five seconds.
                                new Handler().postDelayed(new WrapperRunnable(2, context), 5000L);
                            } else {
                                // This five-second AdTimeoutTask kind 0 is always posted when
                                // online. Kind 1 fires at the wait limit, and only when that limit
                                // is positive.
                                new Handler().postDelayed(new AdTimeoutTask(manager, splashActivity, context, 0), 5000L);
                                if (waitLimitSeconds > 0L) {
                                    manager.handler = new Handler();
                                    manager.timeoutTask = new AdTimeoutTask(manager, splashActivity, context, 1);
                                    manager.handler.postDelayed(manager.timeoutTask, waitLimitSeconds);
                                }
                                AdWaitTask waitTask = new AdWaitTask(manager, splashActivity, context, 4);
                                if (ListUtils.isPremium(splashActivity)) {
                                    waitTask.start();
                                } else {
                                    DebugLog.log("loadInteralAdmob  -> loadInterAdsSplash Ultils - ID: " + interId);
                                    manager.timeLimitReached = false;
                                    // The earlier interstitial reference is dropped before the
                                    // asynchronous load starts; its callback receives waitTask.
                                    manager.interstitialAd = null;
                                    InterstitialAd.load(splashActivity, interId, new AdRequest.Builder().build(), new InterstitialLoadCallback(1, splashActivity, waitTask));
                                }
                            }
                        }
                    } else {
                        DebugLog.log("AdsV3 Splash ->startMainHomeWithFullAds");
                        AdSettings.elapsedSeconds = 0;
                        AdSettings.pollDelayMs = 1000;
                        Handler handler3 = new Handler();
                        handler3.postDelayed(new SignInResultRunnable(splashActivity, handler3, 17, false), 0L);
                    }
                } else {
                    AdSettings.pollDelayMs = 1000;
                    DebugLog.log("AdsV3 Splash startMainHomeWithAppDissible => App die or admob die");
                    // Only pollDelayMs is reset on this path. No ad is requested, and
                    // WrapperRunnable kind 11 receives the splash after five seconds.
                    new Handler().postDelayed(new WrapperRunnable(11, splashActivity), 5000L);
                }
                return;
            }
        }
    }
}
