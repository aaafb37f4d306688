package tasks;

import adshelper.AdManager;
import adshelper.LoadingAdsDialog;

/**
 * Delayed step of the ad flows; kind 7 closes the loading dialog once the interstitial is up.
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
        LoadingAdsDialog dialog = ((AdManager) target).loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
