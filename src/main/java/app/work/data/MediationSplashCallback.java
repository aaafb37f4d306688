/*
 * Ends the splash's wait for a mediation interstitial. Both outcomes first cancel the pending
 * waitRunnable on handler, so the old poll cannot fire after a result. A closed or skipped ad
 * opens the next screen. A failed load either starts a new poll for the app open ad, while wait
 * time remains, or moves on to consent and loading.
 */
package app.work.data;

import logging.DebugLog;
import android.app.Activity;
import android.os.Handler;

import adshelper.AdSettings;

import app.ui.listeners.SplashWaitRunnable;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;

import logging.LogHelper;

import prefs.ListUtils;

/** The splash screen's mediation path: stops the wait poll and then goes on or waits for the app-open ad. */
public final class MediationSplashCallback implements SplashAdCallback {

    public final Handler handler;
    public final SplashWaitRunnable waitRunnable;
    public final Activity activity;
    public final SplashActivity splashActivity;

    public MediationSplashCallback(SplashActivity splashActivity, Handler handler, SplashWaitRunnable waitRunnable, Activity activity) {
        this.splashActivity = splashActivity;
        this.handler = handler;
        this.waitRunnable = waitRunnable;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        handler.removeCallbacks(waitRunnable);
        DebugLog.log("AdsV3 startMainHomeWithMediationAds -> onAdFailedToLoad call " + message);
        StringBuilder sb = new StringBuilder("AdsV3 startMainHomeWithMediationAds -> AdsHelper.timeWaitLoadAdsSplash:  ");
        LogHelper.appendAndLog(AdSettings.elapsedSeconds, sb);
        // elapsedSeconds is the time waited so far; with a limit of 10, a failure after 4 seconds
        // starts the new poll, while at 10 or more the splash moves on to consent.
        if (AdSettings.elapsedSeconds < ListUtils.getWaitLimit(activity)) {
            DebugLog.log("AdsV3 Splash ->startMainHomeWithOnlyOpenAds");
            // The counter resets and the step becomes 1000 ms, so the new poll counts from zero.
            AdSettings.elapsedSeconds = 0;
            AdSettings.pollDelayMs = 1000;
            Handler pollHandler = new Handler();
            // A new handler runs the new poll at once, with no delay.
            pollHandler.postDelayed(new SplashWaitRunnable(splashActivity, activity, pollHandler, 0), 0L);
            return;
        }
        SplashActivity.requestConsentThenLoad(splashActivity);
    }

    @Override
    public final void onNextAction() {
        DebugLog.log("AdsV3 startMainHomeWithMediationAds -> onNextAction call ");
        handler.removeCallbacks(waitRunnable);
        // Because waitRunnable was removed first, the old poll cannot open the next screen a
        // second time.
        splashActivity.openNextScreen();
    }
}
