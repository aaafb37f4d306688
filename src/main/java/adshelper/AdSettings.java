/*
 * Drives the app's Google Mobile Ads use through static methods and shared static state. It loads
 * interstitial and rewarded ads and shows banner, native, interstitial and rewarded ads in the
 * caller's views. Each entry point first checks the review-mode and premium flags from ListUtils,
 * then either returns early or reports straight to the caller's callback. showInterAd and
 * showRewardAd read the ad to show from the static interstitialAd and rewardedAd fields. The id
 * arrays are indexed by per-format counters that start at 3.
 */
package adshelper;

import com.elbedex.tiktok.nowatermark.R;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import logging.DebugLog;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import strings.StringBuilders;
import dialogs.DialogHolder;

import app.work.data.AdLoadCallback;
import app.work.data.InterstitialCallbackWrapper;
import gif.GifDecoderContext;
import base.HostActivity;
import logging.LogHelper;
import lottie.TaggedWrapper;
import ads.AdsHelper;
import startup.AppInitializer;
import prefs.ListUtils;

public abstract class AdSettings {

    /**
     * Each interstitial request that showInterAd skips adds one to this count, and an ad is only
     * considered once it reaches ListUtils.getTimeShowAds. Starting at 1000 means that a threshold
     * of 1000 or less lets the very first request try to show an ad.
     */
    public static int timeShowAdsCount = 1000;
    /**
     * AppLifecycleTracker.onStart reads this flag and skips the app open ad while it is true.
     */
    public static boolean showingInterAds = false;

    public static InterstitialAd interstitialAd;
    /**
     * RewardAdLoadCallback sets this on load and clears it on failure, and showRewardAd reads it.
     */
    public static RewardedAd rewardedAd;

	/**
	 * These start at -1 before any result. AppOpenLoadCallback stores the index of the id that
	 * loaded in lastAppOpenLoaded, or -2 once every index has failed.
	 */
	public static int lastInterLoaded = -1;
    public static int lastAppOpenLoaded = -1;
    public static int lastRewardLoaded = -1;

	/**
	 * loadInterAd and AppLifecycleTracker.loadAd index these arrays without a length check,
	 * starting at 3. Each array therefore needs at least four ids before a load runs.
	 */
	public static String[] interAdIds = new String[0];
    public static String[] nativeAdIds = new String[0];
    public static String[] rewardAdIds = new String[0];
	public static String[] appOpenAdIds = new String[0];
    public static String[] bannerAdIds = new String[0];

	// Current positions in the id arrays; loaders count down on failure.
	public static int nativeIndex = 3;
    public static int bannerIndex = 3;
    public static int interIndex = 3;
    public static int appOpenIndex = 3;
    public static int rewardIndex = 3;
    // Seconds the splash has waited for its ads.
    public static int elapsedSeconds;
    public static int pollDelayMs = 1000;
    // How long the loading dialog shows before an interstitial.
    public static int delayMillis = 1000;

	/**
	 * Starts one interstitial load using the id at interIndex and hands the result to
	 * InterstitialLoadCallback, together with a TaggedWrapper built for the activity. Premium
	 * users and review mode load nothing. AppInitializer.init runs before the checks on every
	 * call, not only through initAds.
	 */
	public static void loadInterAd(Activity activity) {
        AppInitializer.init(activity);
        if (ListUtils.isPremium(activity)) {
            return;
        }
        if (ListUtils.isAdmobInReview(activity)) {
            DebugLog.log(" Is Admob In-Review");
            return;
        }

		DebugLog.log("number_InterAd________________________________");

		StringBuilder builder = new StringBuilder("loadInterAdAdmob ->1number_InterAd: ");
		LogHelper.appendAndLog(interIndex, builder);
		int index = interIndex;
        String id_Inter = interAdIds[index];
        DebugLog.log(StringBuilders.concat(" loadInterAdAdmob-> id_Inter: ", id_Inter, " id : ").append(index).append(" timeshowads: ")
                .append(timeShowAdsCount).toString());
        AdManager.getInstance();
        TaggedWrapper callbcak = new TaggedWrapper(8,activity);
        InterstitialAd.load(activity,
                id_Inter,
                new AdRequest.Builder().build(),
                new InterstitialLoadCallback(0,activity,callbcak));
    }

    /**
     * Loads a rewarded ad for the id at rewardIndex and passes the result to RewardAdLoadCallback.
     * On failure that callback lowers rewardIndex and calls this method again, so one call can try
     * indexes 3, 2, 1 and 0 in turn. This path checks review mode but not premium.
     */
    public static void loadRewardAd(HostActivity owner) {

        if (ListUtils.isAdmobInReview(owner)) {
            DebugLog.log(" Is Admob In-Review");
            return;
        }
        // A negative index left over from an exhausted retry chain would be out of bounds, so it
        // is reset to 3 and a new call starts from the top.
        if (rewardIndex < 0) rewardIndex = 3;
        String idRewardAd = "";
        if (rewardAdIds.length > 0) {
            idRewardAd = rewardAdIds[rewardIndex];
        }
        DebugLog.log(StringBuilders.concat(" loadRewardAd-> id: ", idRewardAd, " index : ").append(rewardIndex).toString());
        AdRequest request = new AdRequest.Builder().build();
        RewardedAd.load(owner, idRewardAd, request, new RewardAdLoadCallback(owner));


    }

    /** Starts loading the interstitial that the main screen's actions show later. */
    public static void initAds(Activity activity) {
        AppInitializer.init(activity);
        loadInterAd(activity);
    }

    /**
     * Reloads only when timeShowAdsCount is 0 or below, restarting from index 3. For example, a
     * count of 0 sets interIndex to 3 and calls loadInterAd, while a count of 5 only logs.
     */
    public static void reloadInterAdWhenShowAds(Activity activity) {
        StringBuilder builder = new StringBuilder("-----------------loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds--------------- ");
        LogHelper.appendAndLog(timeShowAdsCount, builder);
        if (timeShowAdsCount <= 0) {
            StringBuilder builder1 = new StringBuilder("loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds: RELOAD = ");
            LogHelper.appendAndLog(timeShowAdsCount, builder1);
            interIndex = 3;
            loadInterAd(activity);
        } else {
            StringBuilder builder1 = new StringBuilder("loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds: NOT NEED RELOAD = ");
            LogHelper.appendAndLog(timeShowAdsCount, builder1);
        }
    }

	/**
	 * Fills rBannerContainer with a banner through AdManager.loadBannerAd. In review mode the
	 * container is emptied but its visibility is left as it was. For premium users it is emptied
	 * and hidden, and the callback is released.
	 */
	public static void showBanner(HostActivity activity, RelativeLayout rBannerContainer) {
        if (ListUtils.isAdmobInReview(activity)) {
            rBannerContainer.removeAllViews();
            return;
        }
        AppInitializer.init(activity);
        AdManager instane = AdManager.getInstance();

        // The callback is built before the premium check so that the premium branch can release
        // it.
        GifDecoderContext callback = new GifDecoderContext(activity, 4, rBannerContainer);
        if (ListUtils.isPremium(activity)) {
            DebugLog.log("AdmobInitializeAds Premium Verison");
            rBannerContainer.removeAllViews();
            rBannerContainer.setVisibility(View.GONE);
            callback.release();
        } else {
            rBannerContainer.setVisibility(View.VISIBLE);
            // These views are looked up on the activity, not inside rBannerContainer, so the
            // activity's layout must contain both ids.
            FrameLayout container_banner = activity.findViewById(R.id.fly_banneradmob);
            ShimmerFrameLayout shimmer_container = activity.findViewById(R.id.shimmer_container_banneradmob);
            if (ListUtils.isPremium(activity)) {
                container_banner.setVisibility(View.GONE);
                shimmer_container.setVisibility(View.GONE);
            } else if (!AdsHelper.isNetworkConnected(activity)) {
                DebugLog.log("Banner load but NOT INTERNET");
                container_banner.setVisibility(View.GONE);
                shimmer_container.setVisibility(View.GONE);
            } else {
                instane.loadBannerAd(activity,
                        rBannerContainer,
                        container_banner,
                        shimmer_container,
                        callback
                );
            }
        }
    }

	/**
	 * b chooses between two paths. When b is true, a DialogHolder wraps the callback and a
	 * LoadingAdsDialog shows for delayMillis before DelayedShowTask shows the ad. When b is false,
	 * the ad shows at once under a FullScreenAdCallback. Both paths skip the ad while
	 * timeShowAdsCount is below ListUtils.getTimeShowAds, adding one per skip. For example, with a
	 * threshold of 3 and a count of 1, the call moves on without an ad and the count becomes 2.
	 */
	public static void showInterAd(Activity activity, boolean b, InterstitialCallback callback) {

        if (ListUtils.isAdmobInReview(activity)) {
            // Review mode reports to the raw callback, not to one of the wrappers used below.
            callback.onFailed("AdmobReivew");
            DebugLog.log(" Is Admob In-Review");
            return;
        }


        AppInitializer.init(activity);
        AdManager instane = AdManager.getInstance();

        if (b) {
            // The static field is read once into a local so that the null check and the later show
            // act on the same ad.
            InterstitialAd mInterstitialAd = interstitialAd;
            DialogHolder callbackWrapper = new DialogHolder(activity, callback, false);

            if (ListUtils.isPremium(activity)) {
                callbackWrapper.onNextAction();
            } else {

                if (timeShowAdsCount < ListUtils.getTimeShowAds(activity)) {
                    DebugLog.log("AdmobInitializeAdscheckTimeShowAds not SHOW ads because not engluch time show ads : " + timeShowAdsCount + " /" + ListUtils.getTimeShowAds(activity));
                    callbackWrapper.onNextAction();
                    // In this branch the count rises after onNextAction, whereas the other branch
                    // raises it before onFinished. Anything reading timeShowAdsCount during
                    // onNextAction therefore sees the old value.
                    timeShowAdsCount++;

                } else {

                    DebugLog.log("AdmobInitializeAdscheckTimeShowAds  SHOW ads because engluch time show ads : " + timeShowAdsCount + " = " + ListUtils.getTimeShowAds(activity));

                    if (mInterstitialAd == null) {
                        callbackWrapper.onAdFailedToLoad("interstitialAd == null");
                    } else {
                        // The pending AdManager timeout is cancelled only when both the handler
                        // and the task exist, because the ad is now about to be shown.
                        if (instane.handler != null && instane.timeoutTask != null) {
                            instane.handler.removeCallbacks(instane.timeoutTask);
                            DebugLog.log("Remove handlerTimeout becase ads is realy show");
                        }
                        instane.loadingDialog = new LoadingAdsDialog(activity);
                        // show() can throw once the activity is gone. The exception is only
                        // logged, and the delayed show below is still posted.
                        try {
                            instane.loadingDialog.show();
                        } catch (Exception exception) {
                            DebugLog.log("LoadingAdsDialog show after activity distroy!");
                        }
                        // new Handler() binds to the calling thread's Looper, so this path must
                        // run on a thread that has one, normally the main thread.
                        new Handler().postDelayed(new DelayedShowTask(instane, activity, mInterstitialAd, callbackWrapper, 1), delayMillis);
                    }

                }

            }


        } else {
            InterstitialAd mInterstitialAd = interstitialAd;
            InterstitialCallbackWrapper callbackWrapper = new InterstitialCallbackWrapper(activity, 5, callback);
            // Reset to false at the start of every non-dialog call, before any gating check.
            showingInterAds = false;
            DebugLog.log("showInterAds -> Call");

            if (ListUtils.isPremium(activity)) {
                callbackWrapper.onFinished();
            } else {

                if (timeShowAdsCount < ListUtils.getTimeShowAds(activity)) {
                    DebugLog.log("checkTimeShowAds not SHOW ads because not engluch time show ads : " + timeShowAdsCount + " /" + ListUtils.getTimeShowAds(activity));
                    timeShowAdsCount++;
                    DebugLog.log("showInterAds -> checkTimeShowAds FALSE ");
                    callbackWrapper.onFinished();

                } else {

                    DebugLog.log("checkTimeShowAds  SHOW ads because engluch time show ads : " + timeShowAdsCount + " = " + ListUtils.getTimeShowAds(activity));

                    if (mInterstitialAd != null) {
                        DebugLog.log("showInterAds -> Start interstitialAd != null");
                        // The content callback is attached before show() so that every full-screen
                        // event reaches callbackWrapper.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, mInterstitialAd, callbackWrapper, 1));
                        mInterstitialAd.show(activity);
                    } else {
                        DebugLog.log("showInterAds -> Start interstitialAd = NULL");
                        callbackWrapper.onFailed("showInterAds -> Start interstitialAd = NULL");
                    }
                }
            }
        }
    }

	/**
	 * When b is true the small native layout loads; otherwise the big one does. enablePrefetch
	 * passes straight to AdManager. This path has no premium check, and the container is made
	 * visible before the load starts.
	 */
	public static void showNativeAd(Activity activity, FrameLayout container, boolean b, boolean enablePrefetch) {
        if (ListUtils.isAdmobInReview(activity)) {
            DebugLog.log(" Is Admob In-Review");
            return;
        }

        AppInitializer.init(activity);
        AdManager instane = AdManager.getInstance();
        AdLoadCallback callback = new AdLoadCallback(activity, 5, container);
        container.setVisibility(View.VISIBLE);
        if (b){
            instane.loadNativeSmallAd(activity, enablePrefetch, container, callback);
        }else {
            instane.loadNativeBigAd(activity, enablePrefetch, container, callback);
        }
    }

	/**
	 * Review mode and premium both call onClosed, and a missing ad calls onShowFailed. Otherwise
	 * FullScreenAdCallback receives the callback and the ad shows with an AppInitializer as its
	 * reward listener. The ad is not cleared or reloaded here.
	 */
	public static void showRewardAd(Activity activity, RewardCallback callback) {
        if(ListUtils.isAdmobInReview(activity)){
            DebugLog.log(" Is Admob In-Review");
            callback.onClosed();
            return;
        }
        AdManager.getInstance();
        RewardedAd mRewardedAd = rewardedAd;
        if(ListUtils.isPremium(activity)){
            callback.onClosed();
        }else if(mRewardedAd !=null){
            DebugLog.log("showRewardedAd OK");
            mRewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, mRewardedAd, callback, 0));
            mRewardedAd.show(activity, new AppInitializer(8));
        }else {
            DebugLog.log("showRewardedAd Null");
            callback.onShowFailed();
        }
    }

}
