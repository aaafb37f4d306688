package appset;

import android.app.Activity;

import adshelper.AdManager;
import app.work.data.SplashAdCallback;

/**
 * The splash interstitial's load: when no ad comes (a failed load, or none requested), the
 * pending timeout is cancelled and the splash is told once.
 */
public final class AdWaitTask {
    public final AdManager adManager;
    public final Activity activity;
    public final SplashAdCallback callback;
    public final int kind;

    public AdWaitTask(AdManager adManager, Activity activity, SplashAdCallback callback, int kind) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    public void start() {
        onLoadFailed();
    }

    public void onLoadFailed() {
        if (adManager.handler != null && adManager.timeoutTask != null) {
            adManager.handler.removeCallbacks(adManager.timeoutTask);
        }
        if (!adManager.timeLimitReached) {
            adManager.timeLimitReached = true;
            callback.onAdFailedToLoad("no interstitial");
        }
    }
}
