/*
 * Handles the result of AdSettings.loadRewardAd and publishes the ad through
 * AdSettings.rewardedAd, which showRewardAd reads. A failure clears that field and retries with
 * the next lower index, so indexes 3 to 0 are tried in turn. Once index 0 fails, rewardIndex
 * returns to 3 and no further retry happens.
 */
package adshelper;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.work.data.PaidEventListener;
import base.HostActivity;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {

    public final HostActivity owner;

    public RewardAdLoadCallback(HostActivity owner) {
        this.owner = owner;
    }

    /**
     * Called when an ad request failed; retries with the next lower id index until it runs out.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("loadRewardAd", error.toString());
        // Clearing the field makes showRewardAd report onShowFailed rather than show an earlier
        // ad.
        AdSettings.rewardedAd = null;
        int rewardIndex = AdSettings.rewardIndex - 1;
        AdSettings.rewardIndex = rewardIndex;
        if (rewardIndex >= 0) {
            AdSettings.loadRewardAd(this.owner);
        } else {
            AdSettings.rewardIndex = 3;
        }
    }

    /**
     * Called when an ad is successfully loaded.
     */
    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedAd rewardedAd = ad;
        AdSettings.rewardedAd = rewardedAd;
        Log.e("loadRewardAd", "Ad was loaded.");
        // On success rewardIndex keeps the index that loaded, so the next loadRewardAd starts from
        // that index.
        rewardedAd.setOnPaidEventListener(new PaidEventListener(this, ad, 5, false));
    }
}
