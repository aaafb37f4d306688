/*
 * Forwards full-screen show and dismiss events, as opened and closed, to the mediation listener
 * held in the load callback's target.
 */
package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import adshelper.InterstitialLoadCallback;

/**
 * Tells the mediation listener when the custom event's interstitial opens and closes.
 */
public final class FullScreenCallbackRelay extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public FullScreenCallbackRelay(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * The target must be a CustomEventInterstitialListener, or the cast throws ClassCastException.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        ((CustomEventInterstitialListener) loadCallback.target).onAdOpened();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ((CustomEventInterstitialListener) loadCallback.target).onAdClosed();
    }
}
