/*
 * Outcome of AdSettings.showInterAd. In review mode, onFailed receives a short reason string
 * directly.
 */
package adshelper;

public interface InterstitialCallback {

    void onFinished();
    void onFailed(String msg);

}
