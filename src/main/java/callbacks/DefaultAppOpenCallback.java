package callbacks;

import logging.DebugLog;

import adshelper.AppOpenCallback;

/**
 * The app open ad shown when the app returns to the foreground needs nothing after it.
 */
public final class DefaultAppOpenCallback implements AppOpenCallback {
    @Override
    public void onClosed() {
        DebugLog.log("AppOpenAdManager app open ad closed");
    }

    @Override
    public void onShowFailed() {
        DebugLog.log("AppOpenAdManager app open ad not shown");
    }
}
