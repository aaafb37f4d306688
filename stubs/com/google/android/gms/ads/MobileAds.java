/* Stand-in for the Google Mobile Ads SDK (not served here): MobileAds. No ad service exists here,
 * so every load ends in the SDK's failure callback with a no-fill error. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = Collections::emptyMap;
        if (listener != null) {
            AdLoads.post(() -> listener.onInitializationComplete(status));
        }
    }

    public static void setAppMuted(boolean value) {
    }

    public static String getVersion() {
        return "stand-in";
    }
}
