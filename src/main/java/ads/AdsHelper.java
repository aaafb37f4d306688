/*
 * Static ad checks used across the app. Ads load only for users who are not premium, and
 * connectivity is read through ConnectivityManager. Paid events and clicks only go to the debug
 * log.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import logging.DebugLog;
import com.google.android.gms.ads.AdValue;

import prefs.ListUtils;

/**
 * Ad checks shared by the app: whether ads load at all, the network state and click logging.
 */
public final class AdsHelper {
    public static boolean shouldLoadAds(Context context) {
        // Premium users get no ads.
        return !ListUtils.isPremium(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void logPaidEvent(Context context, AdValue value, String adUnitId, String adapter) {
        // The value comes in micros, millionths of the currency unit, so 2500 logs an amount of
        // 0.0025.
        DebugLog.log("Paid event " + adUnitId + " via " + adapter + ": " + value.getValueMicros() + " " + value.getCurrencyCode());
    }

    public static void logAdClick(Context context, String adUnitId) {
        DebugLog.log("Ad clicked: " + adUnitId);
    }
}
