package com.google.android.gms.internal.measurement;

import android.app.Activity;

import adshelper.InterstitialCallback;
import app.work.data.InterstitialCallbackWrapper;

/**
 * The interstitial callback of the path that shows a loading dialog first.
 */
public final class H1_2 extends InterstitialCallbackWrapper {
    public H1_2(Activity activity, InterstitialCallback callback, boolean flag) {
        super(activity, 1, callback);
    }
}
