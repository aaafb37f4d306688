/*
 * Runs a one-second polling loop for the splash screen while ads load. Each tick increments the
 * shared AdSettings.elapsedSeconds, updates the splash progress and compares the count with
 * ListUtils.getWaitLimit. Kind 0 opens the next screen once the limit is reached. Before that,
 * once AdSettings.lastAppOpenLoaded leaves -1, it either opens the next screen (-2) or requests
 * consent and shows the open ad; otherwise it reposts itself. Any other kind only counts and
 * reposts until the limit and never leaves the splash itself. Callers must reset elapsedSeconds
 * before the first post.
 */
package app.ui.listeners;

import logging.DebugLog;
import android.app.Activity;
import android.os.Handler;

import adshelper.AdSettings;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;

import logging.LogHelper;
import prefs.ListUtils;

public final class SplashWaitRunnable implements Runnable {

    /**
     * 0 selects open-ads polling; any other value selects the mediation counter.
     */
    public final int kind;
    public final SplashActivity splashActivity;
    public final Activity activity;
    /**
     * This must be the handler the runnable was posted on, so that removeCallbacks on it cancels
     * this instance's pending tick.
     */
    public final Handler handler;

    public SplashWaitRunnable(SplashActivity splashActivity, Activity activity, Handler handler, int kind) {
        this.kind = kind;
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdSettings.elapsedSeconds++;
                SplashActivity.updateProgress(splashActivity, activity);
                DebugLog.log("AdsV3 Splash WithOnlyOpenAds Checking time: " + AdSettings.elapsedSeconds + " ?= " + ListUtils.getWaitLimit(activity));
                // With a limit of 5 and a first post at zero delay, ticks run at 0, 1, 2, 3 and 4
                // seconds; on the fifth, 5 >= 5 ends the wait.
                if (AdSettings.elapsedSeconds >= ListUtils.getWaitLimit(activity)) {
                    DebugLog.log("AdsV3 Splash WithOnlyOpenAds => not fill any ads -> goto homepage ");
                    splashActivity.openNextScreen();
                    handler.removeCallbacks(this);
                } else {
                    DebugLog.log("AdsV3 Splash => still On time wait load ads ");
                    // -1 means the open ad is still loading, -2 means it failed, and any other
                    // value counts as loaded.
                    if (AdSettings.lastAppOpenLoaded != -1) {
                        DebugLog.log("AdsV3 Splash => Ads Loaded -> Show Ads ");
                        StringBuilder sb = new StringBuilder("AdsV3 Splash => Ads Loaded ->  open: ");
                        sb.append(AdSettings.lastAppOpenLoaded);
                        sb.append(" and inter: ");
                        LogHelper.appendAndLog(AdSettings.lastInterLoaded, sb);
                        if (AdSettings.lastAppOpenLoaded == -2) {
                            DebugLog.log("AdsV3 Splash => Ads FailToLoad -> GOTO homepage");
                            splashActivity.openNextScreen();
                        } else {
                            DebugLog.log("AdsV3 Splash WithOnlyOpenAds => Ads Loaded -> Show Ads Open");
                            SplashActivity.requestConsentThenLoad(splashActivity);
                        }
                        handler.removeCallbacks(this);
                    } else {
                        StringBuilder sb2 = new StringBuilder("AdsV3 Splash => Loading... open: ");
                        sb2.append(AdSettings.lastAppOpenLoaded);
                        sb2.append(" and inter: ");
                        LogHelper.appendAndLog(AdSettings.lastInterLoaded, sb2);
                        // Reposting happens only in this branch, so the loop stops as soon as a
                        // result arrives or time runs out.
                        handler.postDelayed(this, 1000L);
                    }
                }
                return;
            }
            default: {
                try {
                    AdSettings.elapsedSeconds++;
                    SplashActivity.updateProgress(splashActivity, activity);
                    DebugLog.log("AdsV3 Splash - Mediation Checking time: " + AdSettings.elapsedSeconds + " ?= " + ListUtils.getWaitLimit(activity));
                    // The repost comes before the limit check, so on the final tick the callback
                    // just posted is removed again. With a limit of 3, the third tick posts and
                    // then removes.
                    handler.postDelayed(this, 1000L);
                    if (AdSettings.elapsedSeconds >= ListUtils.getWaitLimit(activity)) {
                        handler.removeCallbacks(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.removeCallbacks(this);
                }
            }
        }
    }
}
