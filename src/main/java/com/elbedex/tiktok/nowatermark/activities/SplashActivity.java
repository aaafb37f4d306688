/*
 * Splash screen that animates the title, queues the ad consent request on a background executor
 * and, when ads are allowed, initializes the Mobile Ads SDK once. The AdManager singleton is
 * created lazily here and kept in adHelper. openNextScreen picks the next screen from saved
 * preferences and closes the splash; requestConsentThenLoad either shows an ad first or goes there
 * directly, and updateProgress turns elapsed seconds into the percentage shown.
 */
package com.elbedex.tiktok.nowatermark.activities;

import app.wrapper.TypedWrapper;

import adshelper.AdSettings;
import adshelper.InitListener;

import ads.AdManager;

import prefs.ListUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import logging.DebugLog;
import com.elbedex.tiktok.nowatermark.MyApplication;
import com.elbedex.tiktok.nowatermark.R;
import com.google.android.gms.ads.MobileAds;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

import core.AdsCore;
import core.TaskRunner;
import core.ThreadPool;

import tasks.ConsentRequest;

import callbacks.ConsentCallback;

import builders.ConsentConfigBuilder;

import settings.ConsentConfig;

import params.RequestParameters;

import app.transport.ActionDispatcher;

import app.ui.listeners.AdLoaderTask;

import holders.ViewHolderFactory;

import base.HostActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends HostActivity {
    public AdManager adHelper;
    /**
     * Guards MobileAds.initialize so it runs at most once per activity instance.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public SplashActivity selfActivity;
    public ProgressBar progressBar;
    public TextView progressText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.txt_anim_splash);
        animation.setDuration(3500);
        ((ImageView) findViewById(R.id.textView_title_splash)).startAnimation(animation);
        Log.d("TAG", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        final Context applicationContext = getApplicationContext();
        // Lazy singleton: the first splash creates the AdManager with the application context
        // rather than this activity, and later ones reuse it.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(applicationContext);
        }
        AdManager manager = AdManager.instance;
        this.adHelper = manager;
        final ActionDispatcher dispatcher = new ActionDispatcher(9, this);
        ConsentConfigBuilder configBuilder = new ConsentConfigBuilder(this);
        configBuilder.mode = 1;
        ((ArrayList) configBuilder.deviceIds).add("YOUR_TEST_DEVICE_ID");
        ConsentConfig config = configBuilder.build();
        ViewHolderFactory factory = new ViewHolderFactory(14, false);
        factory.value = config;
        RequestParameters parameters = new RequestParameters(factory);
        final AdsCore adManager = (AdsCore) manager.core;
        ConsentCallback callback = new ConsentCallback(this, 5, dispatcher);
        final ActionDispatcher dispatcher2 = new ActionDispatcher(4, dispatcher);
        // started is set under adManager.lock before the request is queued, so it is already true
        // when the ConsentRequest starts on the executor.
        synchronized (adManager.lock) {
            adManager.started = true;
        }
        TaskRunner runner = adManager.runner;
        ConsentRequest request = new ConsentRequest(runner, this, parameters, callback, dispatcher2);
        ((ThreadPool) runner.executor).execute(request);
        // getAndSet(true) tests and sets the flag in one step, so only the first call that finds
        // ads allowed initializes the SDK.
        if (((AdsCore) this.adHelper.core).canShowAds() && !this.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this, new InitListener(1));
        }
    }

    /**
     * Sets progress to 100% and starts exactly one next screen: the language picker when no
     * language is saved, else the intro while IntroSetupFistOpen is true (true when the key is
     * absent, so a fresh install sees it), else MainActivityYouAreHereAndIamAnd.
     */
    public final void openNextScreen() {
        this.progressText.setText("100%");
        this.progressBar.setProgress(100);
        DebugLog.log("AdsV3 -> loadMain -> LanguageSelected: " + ListUtils.getLanguage(this));
        String prefsName = ListUtils.PREFS_NAME;
        DebugLog.log("AdsV3 -> loadMain -> getFistOpenIntro: " + getSharedPreferences(prefsName, 0).getBoolean("IntroSetupFistOpen", true));
        if (ListUtils.getLanguage(this) == null) {
            DebugLog.log("AdsV3 -> loadMain -> LanguageStartActivity call");
            startActivity(new Intent(this.selfActivity, LanguageStartActivity.class));
        } else if (this.selfActivity.getSharedPreferences(prefsName, 0).getBoolean("IntroSetupFistOpen", true)) {
            DebugLog.log("AdsV3 -> loadMain -> WelcomeActivity call");
            startActivity(new Intent(this.selfActivity, WelcomeActivity.class));
        } else {
            DebugLog.log("AdsV3 -> loadMain -> HomePage call");
            startActivity(new Intent(this.selfActivity, MainActivityYouAreHereAndIamAnd.class));
        }
        // finish removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
        DebugLog.log("AdsV3 -----------------------------END SPLASH---------------");
    }

    /** After consent and the start-up calls, the ad wait that the settings select begins. */
    public final void continueToApp() {
        new AdLoaderTask(0, this).execute(new Void[0]);
    }

    public static void updateProgress(SplashActivity splashActivity, Activity activity) {
        // Cast to float before dividing, so 3 seconds of 4 give 75 rather than integer 0. A limit
        // of 0 gives a non-finite float: 0 of 0 becomes 0%, and any other count of 0 becomes
        // Integer.MAX_VALUE.
        int e = (int) ((float) AdSettings.elapsedSeconds / ListUtils.getWaitLimit(activity) * 100.0f);
        splashActivity.progressText.setText(e + "%");
        splashActivity.progressBar.setProgress(e);
    }

    /**
     * When the stored status is 0, control passes to the lifecycle tracker's showAdThen with a
     * TypedWrapper; any other status skips that and opens the next screen at once.
     */
    public static void requestConsentThenLoad(SplashActivity splashActivity) {
        if (ListUtils.getStatus(splashActivity.getApplicationContext()) == 0) {
            MyApplication.instance.appLifecycleTracker.showAdThen(splashActivity, new TypedWrapper(16, splashActivity));
        } else {
            splashActivity.openNextScreen();
        }
    }
}
