package adshelper;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.work.data.SplashAdCallback;

/**
 * Shows the interstitial once the loading dialog has been up for a moment, then closes the dialog.
 * Kind 0 comes from the splash, kind 1 from showInterAd.
 */
public final class DelayedShowTask implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final InterstitialAd interstitialAd;
    public final SplashAdCallback callback;
    public final int kind;

    public DelayedShowTask(AdManager adManager, Activity activity, InterstitialAd interstitialAd, SplashAdCallback callback, int kind) {
        this.adManager = adManager;
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, interstitialAd, callback, 1));
        interstitialAd.show(activity);
        LoadingAdsDialog dialog = adManager.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
