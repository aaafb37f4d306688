/*
 * Shows a freshly loaded native ad in the large layout. It decides from the shared
 * AdSettings.nativeIndex whether AdManager keeps the ad, inflates either the video or the plain
 * large layout, swaps that layout into the container and leaves filling its views to
 * AdManager.populateNativeAdView.
 */
package adshelper;

import com.elbedex.tiktok.nowatermark.R;
import logging.DebugLog;
import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.work.data.AdLoadCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class BigNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager helper;
    public final String adUnitId;
    public final boolean compact;
    public final Activity activity;
    public final FrameLayout container;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager frame = helper;
        String unitId = adUnitId;
        boolean useCompact = compact;
        Activity host = activity;
        FrameLayout frameLayout = container;
        // With nativeIndex at 0 or below, the ad is still displayed but not kept on the manager,
        // and the index is set to -1; from 1 upward the manager holds the ad.
        if (AdSettings.nativeIndex < 1) {
            frame.nativeAd = null;
            AdSettings.nativeIndex = -1;
        } else {
            frame.nativeAd = nativeAd;
        }
        DebugLog.log("loadNativeBigAdsi dNative  onNativeAdLoaded: " + unitId);
        NativeAdView adView;
        // large native ad layout resources
        if (useCompact) {
            adView = (NativeAdView) LayoutInflater.from(host).inflate(R.layout.ads_native_view_video, null);
        } else {
            adView = (NativeAdView) LayoutInflater.from(host).inflate(R.layout.ads_native_view, null);
        }
        // Clearing first leaves exactly one ad view in the container, replacing any earlier ad or
        // placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        AdManager.populateNativeAdView(nativeAd, adView);
    }

    public BigNativeAdLoadedListener(AdManager adHelper, String adUnitId, boolean compact, Activity activity, FrameLayout frameLayout, AdLoadCallback adLoadCallback) {
        helper = adHelper;
        this.adUnitId = adUnitId;
        this.compact = compact;
        this.activity = activity;
        container = frameLayout;
    }
}
