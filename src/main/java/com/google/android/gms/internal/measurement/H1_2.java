package com.google.android.gms.internal.measurement;

import android.app.Activity;

import adshelper.InterstitialCallback;
import app.work.data.InterstitialCallbackWrapper;

/**
 * The interstitial callback of the path that shows a loading dialog first; also the main screen's
 * exit dialog holder (i the activity, w the dialog).
 */
public final class H1_2 extends InterstitialCallbackWrapper {
    public Object i;
    public Object w;

    public H1_2() {
        super(null, 0, null);
    }

    public H1_2(Activity activity, InterstitialCallback callback, boolean flag) {
        super(activity, 1, callback);
    }
}
