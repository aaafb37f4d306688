package listeners;

import java.util.List;

import purchases.PurchasesUpdateListener;
import results.BillingResponse;

/**
 * The purchase listener of a restore connection, which starts no purchase; kind 18 serves the
 * remove-ads screen, 19 the subscriptions screen.
 */
public final class PurchasesListener implements PurchasesUpdateListener {
    public final byte flag;
    public final int kind;

    public PurchasesListener(byte flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResponse result, List list) {
    }
}
