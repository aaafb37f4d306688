package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: language, intro flag, ad settings and the ad-free flag.
 */
public final class ListUtils {
    public static final String PREFS_NAME = "app_prefs";
    public static final String TAG = "ListUtils";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, 0);
    }

    public static String getLanguage(Context context) {
        return prefs(context).getString("language", null);
    }

    /** 0 shows the app open ad before the next screen; any other value goes straight on. */
    public static int getStatus(Context context) {
        return prefs(context).getInt("status", 0);
    }

    /** Seconds the splash waits for its ads. */
    public static int getWaitLimit(Context context) {
        return prefs(context).getInt("wait_limit", 5);
    }

    /** How many interstitial requests are skipped before one is shown. */
    public static int getTimeShowAds(Context context) {
        return prefs(context).getInt("time_show_ads", 0);
    }

    /** 0 shows app open ads when the app comes to the foreground. */
    public static int getAdOpenMode(Context context) {
        return prefs(context).getInt("ad_open_mode", 0);
    }

    public static boolean isAdmobInReview(Context context) {
        return prefs(context).getBoolean("admob_in_review", false);
    }

    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean("ads_removed", false);
    }

    /** Cleared once the intro has been seen, so later starts go straight to the main screen. */
    public static void saveFlag(Context context, boolean firstOpen) {
        prefs(context).edit().putBoolean("IntroSetupFistOpen", firstOpen).apply();
    }

    public static void setLanguage(Context context, String code) {
        prefs(context).edit().putString("language", code).apply();
    }

    /** Banners show unless ads are removed. */
    public static boolean isBannerAdEnabled(Context context) {
        return !isPremium(context);
    }

    public static void setLaunched(Context context, boolean launched) {
        prefs(context).edit().putBoolean("launched", launched).apply();
    }

    public static void setAdsRemoved(Context context, boolean removed) {
        prefs(context).edit().putBoolean("ads_removed", removed).apply();
    }
}
