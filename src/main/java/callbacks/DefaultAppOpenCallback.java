package callbacks;

import com.bumptech.glide.e_2;

import adshelper.AppOpenCallback;

/**
 * The app open ad shown when the app returns to the foreground needs nothing after it.
 */
public final class DefaultAppOpenCallback implements AppOpenCallback {
    @Override
    public void onClosed() {
        e_2.f("AppOpenAdManager app open ad closed");
    }

    @Override
    public void onShowFailed() {
        e_2.f("AppOpenAdManager app open ad not shown");
    }
}
