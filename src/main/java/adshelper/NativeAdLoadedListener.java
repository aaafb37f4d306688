/*
 * Shows a freshly loaded native ad in the small layout, in the same way as the large-ad listener.
 * It decides from the shared nativeIndex whether AdManager keeps the ad, inflates the video or
 * plain small layout and swaps it into the container. It then attaches a paid-event listener and
 * lets AdManager.populateNativeAdView fill the views.
 */
package adshelper;

import com.elbedex.tiktok.nowatermark.R;
import logging.DebugLog;
import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.work.data.AdLoadCallback;
import app.work.data.PaidEventListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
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
        // At nativeIndex 0 or below, the ad is displayed but not stored on the manager, and the
        // index is forced to -1.
        if (AdSettings.nativeIndex < 1) {
            frame.nativeAd = null;
            AdSettings.nativeIndex = -1;
        } else {
            frame.nativeAd = nativeAd;
        }
        DebugLog.log("loadNative_SmallAds idNative onNativeAdLoaded: " + unitId);
        NativeAdView adView;
        // small native ad layout resources
        if (useCompact) {
            adView = (NativeAdView) LayoutInflater.from(host).inflate(R.layout.ads_native_view_small_video, null);
        } else {
            adView = (NativeAdView) LayoutInflater.from(host).inflate(R.layout.ads_native_view_small, null);
        }
        // Removing the old children first keeps a single ad view in the container.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        // A paid-event listener is registered on each loaded small ad before its views are
        // populated; the large-ad listener registers none.
        nativeAd.setOnPaidEventListener(new PaidEventListener(this, nativeAd, 4, false));
        AdManager.populateNativeAdView(nativeAd, adView);
    }

    public NativeAdLoadedListener(AdManager adHelper, String adUnitId, boolean compact, Activity activity, FrameLayout frameLayout, AdLoadCallback adLoadCallback) {
        helper = adHelper;
        this.adUnitId = adUnitId;
        this.compact = compact;
        this.activity = activity;
        container = frameLayout;
    }
}
