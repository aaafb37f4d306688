package app.work.data;

import logging.DebugLog;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Logs the revenue an ad reports; kind tells the format (4 interstitial or native, 5 rewarded or
 * app open, 8 app open shown).
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final Object owner;
    public final Object ad;
    public final int kind;

    public PaidEventListener(Object owner, Object ad, int kind, boolean flag) {
        this.owner = owner;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        DebugLog.log("OnPaidEvent " + kind + ": " + value.getValueMicros() + " " + value.getCurrencyCode());
    }
}
