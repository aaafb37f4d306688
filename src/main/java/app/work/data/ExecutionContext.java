package app.work.data;

import android.app.Activity;
import android.os.Handler;

import adshelper.AdSettings;

import app.ui.listeners.SplashWaitRunnable;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;

import logging.LogHelper;

import prefs.ListUtils;

/** Four general-purpose slots whose meaning depends on the constructor used. */
public final class ExecutionContext implements SplashAdCallback {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ExecutionContext(SplashActivity splashActivity, Handler handler, SplashWaitRunnable waitRunnable, Activity activity) {
        this.fourth = splashActivity;
        this.first = handler;
        this.second = waitRunnable;
        this.third = activity;
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        ((Handler) first).removeCallbacks((SplashWaitRunnable) second);
        com.bumptech.glide.e_2.f("AdsV3 startMainHomeWithMediationAds -> onAdFailedToLoad call " + message);
        StringBuilder sb = new StringBuilder("AdsV3 startMainHomeWithMediationAds -> AdsHelper.timeWaitLoadAdsSplash:  ");
        LogHelper.appendAndLog(AdSettings.elapsedSeconds, sb);
        int elapsed = AdSettings.elapsedSeconds;
        Activity activity = (Activity) third;
        int waitLimit = ListUtils.getWaitLimit(activity);
        SplashActivity splashActivity = (SplashActivity) fourth;
        if (elapsed < waitLimit) {
            int flag = SplashActivity.DEFAULT_FLAG;
            splashActivity.getClass();
            com.bumptech.glide.e_2.f("AdsV3 Splash ->startMainHomeWithOnlyOpenAds");
            AdSettings.elapsedSeconds = 0;
            AdSettings.pollDelayMs = 1000;
            Handler handler = new Handler();
            handler.postDelayed(new SplashWaitRunnable(splashActivity, activity, handler, 0), 0L);
            return;
        }
        SplashActivity.requestConsentThenLoad(splashActivity);
    }

    @Override
    public final void onNextAction() {
        com.bumptech.glide.e_2.f("AdsV3 startMainHomeWithMediationAds -> onNextAction call ");
        ((Handler) first).removeCallbacks((SplashWaitRunnable) second);
        int i = SplashActivity.DEFAULT_FLAG;
        ((SplashActivity) fourth).openNextScreen();
    }
}
