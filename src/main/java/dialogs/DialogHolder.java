package dialogs;

import android.app.Activity;

import adshelper.InterstitialCallback;
import app.work.data.InterstitialCallbackWrapper;

/**
 * The interstitial callback of the path that shows a loading dialog first; also the main screen's
 * exit dialog holder (the main activity and its dialog).
 */
public final class DialogHolder extends InterstitialCallbackWrapper {
    public Object mainActivity;
    public Object dialog;

    public DialogHolder() {
        super(null, 0, null);
    }

    public DialogHolder(Activity activity, InterstitialCallback callback, boolean flag) {
        super(activity, 1, callback);
    }
}
