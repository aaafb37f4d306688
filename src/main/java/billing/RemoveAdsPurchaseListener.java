/*
 * Receives billing callbacks for the remove-ads screen and acts on that one activity. Loaded
 * products are handed back to it two seconds later, and new or queried purchases go to its
 * consumePurchase. A successful acknowledgement stores the ads-removed flag and restarts the
 * activity so it is drawn again in its new state.
 */
package billing;

import app.transport.DelayedAction;

import prefs.ListUtils;

import com.android.billingclient.api.Purchase;
import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import purchases.AcknowledgeListener;
import purchases.ProductsListener;
import purchases.PurchasesQueryListener;
import purchases.PurchasesUpdateListener;

import results.BillingResponse;

public final class RemoveAdsPurchaseListener implements PurchasesUpdateListener, PurchasesQueryListener, AcknowledgeListener, ProductsListener {

    public final RemoveAdsActivity activity;

    public RemoveAdsPurchaseListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductsLoaded(ArrayList list) {
        this.activity.productList.clear();
        // The old product list is cleared at once, while the new list reaches the activity only
        // when the DelayedAction built with 10 runs on its handler 2000 ms later.
        this.activity.handler.postDelayed(new DelayedAction(this.activity, 10, list), 2000);
    }

    @Override
    public void onAcknowledged(BillingResponse result) {
        if (result.responseCode == 0) {
            ListUtils.setAdsRemoved(this.activity, true);
            this.activity.finish();
            // Zero transitions on both sides of finish and startActivity make the reload with the
            // same intent appear without animation.
            this.activity.overridePendingTransition(0, 0);
            this.activity.startActivity(this.activity.getIntent());
            this.activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResponse result, List list) {
        RemoveAdsActivity act = this.activity;
        if (result.responseCode != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            act.consumePurchase((Purchase) it.next());
        }
    }

    @Override
    public void onPurchasesQueried(BillingResponse result, List list) {
        RemoveAdsActivity act = this.activity;
        if (result.responseCode == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Only purchases whose state is not 4 and whose acknowledged flag is false are
                // passed on. A missing state counts as 1 and a missing flag counts as
                // acknowledged, so a purchase without that flag is skipped.
                if (purchase.c.optInt("purchaseState", 1) != 4 && !purchase.c.optBoolean("acknowledged", true)) {
                    act.consumePurchase(purchase);
                }
            }
        }
    }
}
