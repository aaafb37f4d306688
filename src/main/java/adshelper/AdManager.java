/*
 * Loads and shows ads through the Mobile Ads SDK: a collapsible banner, large and small native ads
 * drawn into a caller's FrameLayout, and splash and regular interstitials. The native and
 * interstitial methods first check the premium flag from ListUtils. For premium users they skip
 * the ad and run the caller's next step. Ad unit ids come from AdSettings arrays, indexed by
 * static counters that the listeners lower on failure and reset to 3 on success. The splash flow
 * shares this singleton's fields with AdTimeoutTask and InterstitialLoadCallback, which race a
 * delay timer, a timeout and the load to decide when the ad appears.
 */
package adshelper;

import logging.DebugLog;
import com.elbedex.tiktok.nowatermark.R;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.work.data.AdLoadCallback;
import app.work.data.SplashAdCallback;
import logging.LogHelper;
import prefs.ListUtils;
import tasks.SignInResultRunnable;
import gif.GifDecoderContext;
import base.HostActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdManager {
    /**
     * Set once by getInstance and returned from then on, so every caller reads and writes the same
     * splash fields below.
     */
    public static AdManager instance;
    public Handler handler;
    /**
     * The splash interstitial, stored here by InterstitialLoadCallback only when it loads before
     * the timeout, and shown from here by AdTimeoutTask.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set true by the timeout branch of AdTimeoutTask; once true, InterstitialLoadCallback drops a
     * splash ad that finishes loading later instead of storing or showing it.
     */
    public boolean timeLimitReached;
    public LoadingAdsDialog loadingDialog;
    /**
     * showSplashInterstitial removes this task from handler before showing, so the timeout path
     * cannot also show the ad or report a failure for the same splash.
     */
    public AdTimeoutTask timeoutTask;
    /**
     * Set true when the splash delay ends before the ad has loaded, telling
     * InterstitialLoadCallback to show the ad as soon as it arrives.
     */
    public boolean delayPassed;

    public static AdManager getInstance() {
        AdManager adPreLoader = instance;
        if (adPreLoader != null) {
            return adPreLoader;
        }
        AdManager adPreLoader2 = new AdManager();
        // A new manager starts with delayPassed false, so a load callback waits for the delay task
        // unless the delay has already run.
        adPreLoader2.delayPassed = false;
        instance = adPreLoader2;
        return adPreLoader2;
    }

    public final void showInterAds(Activity activity, InterstitialAd interstitialAd, SplashAdCallback nextActionCallback) {
        // Cleared first so the flag is false on the premium early return, and set back to true
        // only after show() has been called.
        AdSettings.showingInterAds = false;
        if (ListUtils.isPremium(activity)) {
            nextActionCallback.onNextAction();
            return;
        }
        AdCallback contentCallback = new AdCallback(activity, interstitialAd);
        interstitialAd.setFullScreenContentCallback(contentCallback);
        // interIndex is set to 0 before the ad is shown.
        AdSettings.interIndex = 0;
        // The caller's next action runs before show(), so the next screen is prepared behind the
        // full-screen ad rather than after it closes.
        nextActionCallback.onNextAction();
        // new Handler() binds to the calling thread's looper, so SignInResultRunnable runs on that
        // thread 1500 ms after this point, while the ad is on screen.
        new Handler().postDelayed(new SignInResultRunnable(this, activity, 7, false), 1500L);
        interstitialAd.show(activity);
        AdSettings.showingInterAds = true;
        Log.e("TAG", "onShowSplash: mInterstitial dialog .show -> index return: " + AdSettings.interIndex);
    }

    /**
     * Requests a banner for the unit id at AdSettings.bannerIndex and leaves the result to
     * BannerAdListener, which calls this method again with the next lower index when a load fails.
     * The shimmer stays visible until the listener hides it.
     */
    public final void loadBannerAd(
            HostActivity hostActivity, RelativeLayout rl_banner, FrameLayout ll_Banner,
            ShimmerFrameLayout mShimmerViewContainer, GifDecoderContext onAdLoadCallback) {

        mShimmerViewContainer.setVisibility(View.VISIBLE);
        mShimmerViewContainer.startShimmer();

        try {
            // A negative index means an earlier fallback chain ran out of ids, so a new chain
            // begins. For example, -1 becomes 3 and the id at bannerAdIds[3] is requested.
            if (AdSettings.bannerIndex < 0) {
                AdSettings.bannerIndex = 3;
            }
            // An index past the end of the array throws here and goes to the catch below, which
            // reports onFailed without trying another id.
            String idBanner = AdSettings.bannerAdIds[AdSettings.bannerIndex];
            DebugLog.log("Banner admob id: " + idBanner + " , " + AdSettings.bannerIndex);
            AdView adView = new AdView(hostActivity);
            adView.setAdUnitId(idBanner);
            adView.setAdSize(AdSize.BANNER);
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the banner view is drawn without
            // hardware acceleration.
            adView.setLayerType(1, null);
            ll_Banner.addView(adView);
            adView.setAdListener(new BannerAdListener(this, hostActivity, adView, rl_banner, ll_Banner, mShimmerViewContainer, onAdLoadCallback));
            Bundle extras = new Bundle();
            // The "collapsible" extra set to "bottom" asks the AdMob adapter for a collapsible
            // banner anchored at the bottom edge.
            extras.putString("collapsible", "bottom");
            adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        } catch (Exception e2) {
            // A setup exception skips the listener chain entirely, so onFailed is the only signal
            // the caller receives.
            DebugLog.log("Banner admob load error: " + e2);
            e2.printStackTrace();
            e2.toString();
            onAdLoadCallback.onFailed();
        }
    }

    /**
     * Cached native ad, reused by both native load methods when reloading is enabled and
     * nativeIndex is above 0; this class only reads it.
     */
    public NativeAd nativeAd;

    /**
     * Binds a native ad's assets into a NativeAdView inflated from one of the ads_native_view
     * layouts, looking up the children by their ads_* ids before filling them.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            DebugLog.log("loadNativeBigAds -> pushAdsNativeToView call");
            adView.setMediaView((MediaView) adView.findViewById(R.id.ads_media));
            // The headline is filled outside any inner try, so a missing headline view sends
            // control to the outer catch and setNativeAd is never reached.
            adView.setHeadlineView(adView.findViewById(R.id.ads_headline));
            adView.setAdvertiserView(adView.findViewById(R.id.ads_advertiser));
            adView.setBodyView(adView.findViewById(R.id.ads_body));
            adView.setIconView(adView.findViewById(R.id.ads_icon));
            adView.setCallToActionView(adView.findViewById(R.id.ads_call_to_action));

            // Media content is set only when both the media view and the content exist, so a
            // layout without a media view still shows the other assets.
            try {
                if (adView.getMediaView() != null) {
                    if (nativeAd.getMediaContent() != null) {
                        DebugLog.log("loadNativeBigAds -> setMediaContent Call");
                        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                    } else {
                        DebugLog.log("loadNativeBigAds -> getMediaContent Null");
                    }
                } else {
                    DebugLog.log("loadNativeBigAds -> getMediaView Null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> getBodyView error: " + e);
            }

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            try {
                // Each optional asset follows one pattern: hide its view, then show and fill it
                // only if the ad supplies that asset, so a view never keeps text from an earlier
                // ad. Each asset has its own try, so an absent view or a view of another type
                // skips only that asset.
                adView.getBodyView().setVisibility(View.GONE);
                if (nativeAd.getBody() != null) {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> getBodyView error: " + e);
            }

            try {
                adView.getAdvertiserView().setVisibility(View.GONE);
                if (nativeAd.getAdvertiser() != null) {
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> getAdvertiserView error: " + e);
            }

            try {
                adView.getCallToActionView().setVisibility(View.GONE);
                if (nativeAd.getCallToAction() != null) {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> getCallToActionView error: " + e);
            }

            try {
                adView.getIconView().setVisibility(View.GONE);
                if (nativeAd.getIcon() != null) {
                    adView.getIconView().setVisibility(View.VISIBLE);
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> getIconView error: " + e);
            }

            try {
                // Price, store and rating views are not assigned in this method; if their getter
                // returns nothing, the exception is caught and logged and the later blocks still
                // run.
                adView.getPriceView().setVisibility(View.GONE);
                if (nativeAd.getPrice() != null) {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> getPriceView error: " + e);
            }

            try {
                adView.getStoreView().setVisibility(View.GONE);
                if (nativeAd.getStore() != null) {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> getStoreView error: " + e);
            }

            try {
                adView.getStarRatingView().setVisibility(View.GONE);
                if (nativeAd.getStarRating() != null) {
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("loadNativeBigAds -> StarRating error: " + e);
            }

            // setNativeAd comes last so the ad is registered against asset views that were already
            // assigned and filled above.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("loadNativeBigAds -> pushAdsNativeToView error: " + e);
        }

    }

    /**
     * Shows a large native ad in frameLayout, either by redrawing the cached nativeAd or by
     * requesting a new ad while a shimmer placeholder is shown.
     */
    public final void loadNativeBigAd(Activity activity, boolean shouldShowVideo, FrameLayout frameLayout, AdLoadCallback callback) {
        if (ListUtils.isPremium(activity)) {
            frameLayout.setVisibility(View.GONE);
            callback.onComplete();
            return;
        }
        String prefsName = ListUtils.PREFS_NAME;
        SharedPreferences sharedPreferences = activity.getSharedPreferences(prefsName, 0);
        // the value is not used
        int preferencesState = AppPreferences.state;
        DebugLog.log("loadNative_BigAds AppPreferences.getReloadNativeAds(activity) = " + sharedPreferences.getBoolean("ReloadNativeAds", true));
        // Reuse needs all three conditions: the ReloadNativeAds preference (true when unset),
        // nativeIndex above 0, and a cached ad. For example, with the preference unset,
        // nativeIndex 2 and an ad cached, the cached ad is redrawn and no request is made.
        if (activity.getSharedPreferences(prefsName, 0).getBoolean("ReloadNativeAds", true) && AdSettings.nativeIndex > 0 && this.nativeAd != null) {
            DebugLog.log("loadNative_BigAds AppPreferences.getReloadNativeAds(activity) Reload");
            StringBuilder sb = new StringBuilder("loadNative_BigAds idNative  nativeAd OK: ");
            LogHelper.appendAndLog(AdSettings.nativeIndex, sb);

            NativeAdView nativeAdView;

            if (shouldShowVideo) {
                nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_native_view_video, (ViewGroup) null);
            } else {
                nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_native_view, (ViewGroup) null);
            }
            // Clearing the container first removes a shimmer or an earlier ad view, so only the
            // new ad view remains as a child.
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
            AdManager.populateNativeAdView(this.nativeAd, nativeAdView);
            // This early return calls no callback method and leaves the container's visibility as
            // it was.
            return;
        }
        frameLayout.removeAllViews();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) LayoutInflater.from(activity).inflate(R.layout.ads_shim_big_native, (ViewGroup) null);
        frameLayout.addView(shimmerFrameLayout);
        frameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        // Same restart rule as the banner: a negative index left by an exhausted chain starts
        // again at 3.
        if (AdSettings.nativeIndex < 0) {
            AdSettings.nativeIndex = 3;
        }

        int nativeIndex = AdSettings.nativeIndex;
        String[] strArr = AdSettings.nativeAdIds;
        String adUnitId = "";

        // An index at or past the array's length leaves adUnitId empty instead of throwing.
        if (nativeIndex < strArr.length) {
            adUnitId = strArr[nativeIndex];
        }
        DebugLog.log("loadNativeBigAds idNative: " + adUnitId + "id: " + AdSettings.nativeIndex);
        // BigNativeAdLoadedListener receives the loaded ad, and NativeAdFailedListener handles
        // failures with the shimmer it must remove; the final argument 1 separates this large
        // variant from the small one's 0. Video assets start muted.
        AdLoader build = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new BigNativeAdLoadedListener(this, adUnitId, shouldShowVideo, activity, frameLayout, callback))
                .withAdListener(new NativeAdFailedListener(this, activity, adUnitId, shouldShowVideo, frameLayout, callback, shimmerFrameLayout, 1))
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).build();
        build.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Follows the same flow as loadNativeBigAd, but with the small layouts and shimmer,
     * NativeAdLoadedListener, and failure variant 0.
     */
    public final void loadNativeSmallAd(Activity activity, boolean shouldShowVideo, FrameLayout frameLayout, AdLoadCallback callback) {
        if (ListUtils.isPremium(activity)) {
            frameLayout.setVisibility(View.GONE);
            callback.onComplete();
            return;
        }

        SharedPreferences sharedPreferences = activity.getSharedPreferences(ListUtils.PREFS_NAME, 0);
        // the value is not used
        int preferencesState = AppPreferences.state;
        boolean isReload = sharedPreferences.getBoolean("ReloadNativeAds", true);
        // Both native methods share nativeAd and nativeIndex, so an ad cached by either one can be
        // redrawn here at the small size.
        if (isReload && AdSettings.nativeIndex > 0 && this.nativeAd != null) {
            StringBuilder sb = new StringBuilder("loadNative_SmallAds idNative  nativeAd OK: ");
            LogHelper.appendAndLog(AdSettings.nativeIndex, sb);
            NativeAdView nativeAdView;

            if (shouldShowVideo) {
                nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_native_view_small_video, (ViewGroup) null);
            } else {
                nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_native_view_small, (ViewGroup) null);
            }
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
            AdManager.populateNativeAdView(this.nativeAd, nativeAdView);
            return;
        }

        frameLayout.removeAllViews();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) LayoutInflater.from(activity).inflate(R.layout.ads_shim_small_native, (ViewGroup) null);
        frameLayout.addView(shimmerFrameLayout);
        frameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        if (AdSettings.nativeIndex < 0) {
            AdSettings.nativeIndex = 3;
        }
        int nativeIndex = AdSettings.nativeIndex;
        String[] strArr = AdSettings.nativeAdIds;
        String adUnitId = "";
        if (nativeIndex < strArr.length) {
            adUnitId = strArr[nativeIndex];
        }
        StringBuilder sb2 = new StringBuilder("loadNative_SmallAds idNative: ");
        sb2.append(adUnitId);
        sb2.append("Id: ");
        sb2.append(AdSettings.nativeIndex);
        DebugLog.log(sb2.toString());
        AdLoader build = new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAdLoadedListener(this, adUnitId, shouldShowVideo, activity, frameLayout, callback)).withAdListener(new NativeAdFailedListener(this, activity, adUnitId, shouldShowVideo, frameLayout, callback, shimmerFrameLayout, 0)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).build();
        build.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Begins showing the splash interstitial. AdTimeoutTask and InterstitialLoadCallback call it
     * once the loaded ad and the timers allow.
     */
    public final void showSplashInterstitial(Activity activity, InterstitialAd interstitialAd, SplashAdCallback adLoadCallback) {
        if (ListUtils.isPremium(activity)) {
            adLoadCallback.onNextAction();
            return;
        }

        // With no loaded ad, the caller moves straight to its next action and no dialog is shown.
        if (interstitialAd == null) {
            adLoadCallback.onNextAction();
            return;
        } else {
            Handler handler = this.handler;
            if (handler != null) {
                // Cancels the pending timeout so it cannot set timeLimitReached or report a
                // failure after the ad has started to show.
                AdTimeoutTask adTimeoutTask = this.timeoutTask;
                if (adTimeoutTask != null) {
                    handler.removeCallbacks(adTimeoutTask);
                    DebugLog.log("Remove handlerTimeout becase ads is realy show");
                }
            }
            this.loadingDialog = new LoadingAdsDialog(activity);

            // The dialog may be shown after the activity has been destroyed; the exception is
            // swallowed so the delayed show is still posted.
            try {
                this.loadingDialog.show();
            } catch (Exception unused) {
                DebugLog.log("LoadingAdsDialog show after activity distroy!");
            }
            // DelayedShowTask of kind 0 runs one second after the loading dialog is shown, on the
            // calling thread's looper.
            new Handler().postDelayed(new DelayedShowTask(this, activity, interstitialAd, adLoadCallback, 0), 1000L);
        }
    }
}
