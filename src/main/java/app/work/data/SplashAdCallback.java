package app.work.data;

/**
 * What runs after an interstitial: the next action once it is closed or skipped, or the failure.
 */
public interface SplashAdCallback {
    void onNextAction();

    void onAdFailedToLoad(String message);
}
