/*
 * Handles click and load-failure events for native ads requested through AdManager. Both kinds log
 * a click with the unit id. When a load fails, it lowers the shared nativeIndex. While the result
 * is still 0 or more, it asks the manager to load the same ad size again with the same container
 * and callback. Once the result drops below 0, it stops the shimmer placeholder and reports the
 * failure to the AdLoadCallback.
 */
package adshelper;

import android.view.View;
import logging.DebugLog;
import android.app.Activity;
import android.widget.FrameLayout;

import ads.AdsHelper;

import app.work.data.AdLoadCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * kind 0 retries small native ads and any other kind retries big ones. Both decrement the same
 * static AdSettings.nativeIndex.
 */
public final class NativeAdFailedListener extends AdListener {
    public final int kind;
    public final AdManager callback;
    public final Activity activity;
    public final String adUnitId;
    /**
     * Only passed on to the reload call; nothing here branches on it.
     */
    public final boolean retryOnFail;
    public final FrameLayout container;
    public final AdLoadCallback loadCallback;
    public final ShimmerFrameLayout shimmer;

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                AdsHelper.logAdClick(this.activity, this.adUnitId);
                break;
            default:
                super.onAdClicked();
                AdsHelper.logAdClick(this.activity, this.adUnitId);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0: {
                super.onAdFailedToLoad(loadAdError);
                DebugLog.log("loadNative_SmallAds loadAdError: " + loadAdError.getMessage());
                // Worked trace from a start of 2: the first failure leaves 1 and reloads, the
                // second leaves 0 and reloads, and the third leaves -1 and gives up, so a start of
                // n allows n reloads.
                int max = AdSettings.nativeIndex - 1;
                AdSettings.nativeIndex = max;
                FrameLayout frameLayout = this.container;
                AdLoadCallback adLoadCallback = this.loadCallback;
                if (max >= 0) {
                    this.callback.loadNativeSmallAd(this.activity, this.retryOnFail, frameLayout, adLoadCallback);
                    break;
                } else {
                    // On the small path, the container is hidden entirely before the failure is
                    // reported.
                    frameLayout.setVisibility(View.GONE);
                    ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    adLoadCallback.onLoadFailed();
                    break;
                }
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                DebugLog.log("loadNativeBigAds loadAdError: " + loadAdError.getMessage());
                // This is the same counter the small path uses, so small and big failures draw on
                // one shared count.
                int n = AdSettings.nativeIndex - 1;
                AdSettings.nativeIndex = n;
                FrameLayout frameLayout = this.container;
                AdLoadCallback adLoadCallback = this.loadCallback;
                if (n >= 0) {
                    this.callback.loadNativeBigAd(this.activity, this.retryOnFail, frameLayout, adLoadCallback);
                    break;
                } else {
                    // On the big path, the failure is reported first and the container is left
                    // visible; only the shimmer is hidden.
                    adLoadCallback.onLoadFailed();
                    frameLayout.setVisibility(View.VISIBLE);
                    ShimmerFrameLayout shimmerFrameLayout2 = this.shimmer;
                    shimmerFrameLayout2.setVisibility(View.GONE);
                    shimmerFrameLayout2.stopShimmer();
                    break;
                }
            }
        }
    }

    public NativeAdFailedListener(AdManager adHelper, Activity activity, String adUnitId, boolean retryOnFail, FrameLayout frameLayout, AdLoadCallback adLoadCallback, ShimmerFrameLayout shimmerFrameLayout, int kind) {
        this.kind = kind;
        this.callback = adHelper;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.retryOnFail = retryOnFail;
        this.container = frameLayout;
        this.loadCallback = adLoadCallback;
        this.shimmer = shimmerFrameLayout;
    }
}
