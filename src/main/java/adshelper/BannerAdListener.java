/*
 * Listens to one banner request from AdManager.loadBannerAd and drives its fallback through the
 * unit ids. Each failure lowers AdSettings.bannerIndex and asks AdManager for another banner with
 * the next id. Once the index drops below 0, the banner area is hidden and the caller is told. A
 * success resets the index to 3, swaps the shimmer for the banner container and attaches a
 * paid-event listener. Clicks are logged with the ad unit id.
 */
package adshelper;

import android.view.View;
import logging.DebugLog;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.wrapper.TypedWrapper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import ads.AdsHelper;
import base.HostActivity;
import logging.LogHelper;
import gif.GifDecoderContext;

public final class BannerAdListener extends AdListener {
    public final FrameLayout adContainer;
    public final HostActivity activity;
    public final AdManager adPreLoader;
    public final AdView adView;
    public final RelativeLayout bannerContainer;
    public final ShimmerFrameLayout shimmerContainer;
    /**
     * Receives only onFailed, from the path where every id has failed; a successful load calls
     * nothing on it.
     */
    public final GifDecoderContext loadCallback;

    public BannerAdListener(AdManager a, HostActivity c, AdView d, RelativeLayout e, FrameLayout f, ShimmerFrameLayout g, GifDecoderContext h) {
        this.adPreLoader = a;
        this.activity = c;
        this.adView = d;
        this.bannerContainer = e;
        this.adContainer = f;
        this.shimmerContainer = g;
        this.loadCallback = h;
    }

    // com.google.android.gms.ads.AdListener

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdView adView = this.adView;
        String adUnitId = adView.getAdUnitId();
        AdsHelper.logAdClick(this.activity, adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Example: a failure at index 3 leaves 2 and retries with bannerAdIds[2]; a failure at
        // index 0 leaves -1, so the branch below hides the banner area.
        AdSettings.bannerIndex--;
        StringBuilder sb = new StringBuilder("Banner loadAdError: ");
        sb.append(loadAdError.getMessage());
        sb.append(" number_BannerAd: ");
        LogHelper.appendAndLog(AdSettings.bannerIndex, sb);
        ShimmerFrameLayout shimmerContainer;
        HostActivity activity;

        if (AdSettings.bannerIndex >= 0) {
            shimmerContainer = this.shimmerContainer;
            AdManager adPreLoader = this.adPreLoader;
            activity = this.activity;
            RelativeLayout bannerContainer = this.bannerContainer;
            FrameLayout adContainer = this.adContainer;
            GifDecoderContext loadCallback = this.loadCallback;
            // The retry passes the same containers and callback, so the next failure lands in a
            // new listener holding the same references.
            adPreLoader.loadBannerAd(activity, bannerContainer, adContainer, shimmerContainer, loadCallback);
            return;
        }
        shimmerContainer = this.shimmerContainer;
        // Reached only when every id down to index 0 has failed; the index stays at -1 until the
        // next loadBannerAd call resets it to 3.
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.GONE);
        this.bannerContainer.setVisibility(View.GONE);
        DebugLog.log("Banner loadAdError: onFailedToLoad Call");
        this.loadCallback.onFailed();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        DebugLog.log("Banner Loaded");
        // The next banner request, even from another screen, starts again at index 3.
        AdSettings.bannerIndex = 3;
        ShimmerFrameLayout shimmerContainer = this.shimmerContainer;
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.VISIBLE);
        TypedWrapper paidEventListener = new TypedWrapper(7, this);
        // The paid-event listener is attached only after a successful load.
        this.adView.setOnPaidEventListener(paidEventListener);
    }
}
