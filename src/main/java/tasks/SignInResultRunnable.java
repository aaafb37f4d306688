package tasks;

import android.os.Handler;

import adshelper.AdManager;
import adshelper.LoadingAdsDialog;
import app.ui.listeners.SplashWaitRunnable;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;

/**
 * Delayed step of the ad flows: kind 7 closes the loading dialog once the interstitial is up;
 * kind 17 starts the splash's one-second ad wait on the given handler.
 */
public final class SignInResultRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public SignInResultRunnable(Object target, Object arg, int kind, boolean flag) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            SplashActivity splash = (SplashActivity) target;
            ((Handler) arg).post(new SplashWaitRunnable(splash, splash.selfActivity, (Handler) arg, 0));
            return;
        }
        LoadingAdsDialog dialog = ((AdManager) target).loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
