package tasks;

import android.os.Handler;
import android.view.ViewGroup;

import com.tapadoo.alerter.Alert;

import com.tapadoo.alerter.Alerter;

import adshelper.AdManager;
import adshelper.LoadingAdsDialog;
import app.ui.listeners.SplashWaitRunnable;
import app.wrapper.TypedWrapper;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;
import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity;

/**
 * Delayed steps: kind 7 closes the loading dialog once the interstitial is up;
 * kind 15 shows an alert; kind 17 starts the splash's one-second ad wait on the given handler;
 * kind 24 shows the crop screen's progress.
 */
public final class SignInResultRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    /** Kind 15: adds the alert that arg (an Alerter) built to the window root target. */
    public SignInResultRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    public SignInResultRunnable(Object target, Object arg, int kind, boolean flag) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 24) {
            VideoCropActivity crop = (VideoCropActivity) ((TypedWrapper) target).getTarget();
            int percent = Math.min(100, Integer.parseInt((String) arg));
            crop.progressBar.setProgress(percent);
            crop.progressLabel.setText(percent + "%");
            return;
        }
        if (kind == 15) {
            Alert alert = ((Alerter) arg).alert;
            if (alert != null && alert.getParent() == null) {
                ((ViewGroup) target).addView(alert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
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
