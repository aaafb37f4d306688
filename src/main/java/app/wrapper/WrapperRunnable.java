package app.wrapper;

import app.work.data.SplashAdCallback;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;

/**
 * Delayed splash steps: kind 2 reports that no interstitial can load without a network, kind 11
 * opens the next screen when ads are off.
 */
public final class WrapperRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WrapperRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((SplashAdCallback) target).onAdFailedToLoad("No internet connection");
        } else {
            ((SplashActivity) target).openNextScreen();
        }
    }
}
