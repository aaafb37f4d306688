/*
 * Outcome of AdSettings.showRewardAd: onClosed for review mode or premium users, and onShowFailed
 * when no ad is ready.
 */
package adshelper;

public interface RewardCallback {

    void onClosed();
    void onShowFailed();
}
