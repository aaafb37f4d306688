/*
 * On the Subscriptions screen, an acknowledgement with response code 0 marks ads as removed and
 * closes the screen; any other code leaves both unchanged.
 */
package callbacks;

import com.android.billingclient.api.Purchase;
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;

import prefs.ListUtils;
import results.BillingResponse;

/**
 * Kind 7: an acknowledged subscription makes the app ad-free and closes the screen.
 */
public final class AcknowledgeListener implements purchases.AcknowledgeListener {
    public final Subscriptions activity;
    public final int kind;
    public final Purchase purchase;

    public AcknowledgeListener(Subscriptions activity, int kind, Purchase purchase) {
        this.activity = activity;
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledged(BillingResponse result) {
        if (result.responseCode == 0) {
            ListUtils.setAdsRemoved(activity, true);
            activity.finish();
        }
    }
}
