package com.bumptech.glide;

import android.util.Log;

/**
 * The app's debug logger.
 */
public final class e_2 {
    public static final String TAG = "TikTokDownloader";

    public static void f(String message) {
        Log.d(TAG, message);
    }
}
