/*
 * Adapts SplashAdCallback to InterstitialCallback. onNextAction forwards to onFinished and
 * onAdFailedToLoad to onFailed, and both pass on to the wrapped callback.
 */
package app.work.data;

import adshelper.InterstitialCallback;

/**
 * Hands the end of an interstitial on to the caller's InterstitialCallback.
 */
public class InterstitialCallbackWrapper implements SplashAdCallback, InterstitialCallback {
    public final Object activity;
    public final int kind;
    /**
     * Every method ends in a call on this callback, so it must not be null.
     */
    public final InterstitialCallback callback;

    public InterstitialCallbackWrapper(Object activity, int kind, InterstitialCallback callback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        onFinished();
    }

    @Override
    public void onAdFailedToLoad(String message) {
        onFailed(message);
    }

    @Override
    public void onFinished() {
        callback.onFinished();
    }

    @Override
    public void onFailed(String message) {
        callback.onFailed(message);
    }
}
