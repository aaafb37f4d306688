/*
 * Sets up process-wide services at app start: app initialization, a separate WebView data
 * directory per process, the Mobile Ads SDK with ads muted, and a tracker for activity and process
 * lifecycle events. onCreate runs setupApplication first, then publishes the instance and checks
 * whether ads should load.
 */
package com.elbedex.tiktok.nowatermark;

import ads.AdsHelper;

import adshelper.AdSettings;
import adshelper.InitListener;
import adshelper.AppLifecycleTracker;

import startup.AppInitializer;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import logging.DebugLog;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class MyApplication extends Application {

    /**
     * Assigned only after setupApplication returns, so code called during setup still sees it
     * null.
     */
    public static   MyApplication instance;
    public AppLifecycleTracker appLifecycleTracker;

    @Override
    public final void onCreate() {
        setupApplication();
        Log.e("MyAppYouAreHereAndIamAndJ", " GOOOGOOGOOGG");
        instance = this;

        if (AdsHelper.shouldLoadAds(this)) {

            DebugLog.log("Check loadSDKdata");
        }

    }

    /**
     * Sets up the application with necessary configurations for services and lifecycle tracking.
     */
    public final void setupApplication() {
        super.onCreate();
        AppInitializer.initialize(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // Android 9 and later do not let processes share a WebView data directory. A secondary
            // process, whose name differs from the package name, therefore gets a suffix of its
            // own name.
            if (!Objects.equals(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Initialize Google Mobile Ads SDK
        MobileAds.initialize(this, new InitListener(0));

        // Mute ads by default
        MobileAds.setAppMuted(true);

        // Reset ad settings
        AdSettings.lastAppOpenLoaded = -1;
        AdSettings.lastInterLoaded = -1;

        // Initialize lifecycle tracker
        appLifecycleTracker = new AppLifecycleTracker();
        appLifecycleTracker.currentActivity = null;
        appLifecycleTracker.isShowingAd = false;
        appLifecycleTracker.isLoadingAd = false;
        appLifecycleTracker.loadTime = 0;
        AppInitializer.initialize(this);
        // The tracker's fields are reset before registration. It then receives both per-activity
        // callbacks and app-wide lifecycle events.
        registerActivityLifecycleCallbacks(appLifecycleTracker);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleTracker);
    }

}
