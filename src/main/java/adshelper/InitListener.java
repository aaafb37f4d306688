/*
 * Implements the Mobile Ads OnInitializationCompleteListener and keeps the int it was built with
 * in adIndex. onInitializationComplete only reads that value into a local and returns.
 */
package adshelper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {

    public final int adIndex;

    public InitListener(int adIndex) {
        this.adIndex = adIndex;
    }

    /**
     * Called when the {@link InitializationStatus} is available.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        int index = this.adIndex;
    }


    private final void logStatus(InitializationStatus initializationStatus) {
    }

    private final void logStatusDetail(InitializationStatus initializationStatus) {
    }

}
