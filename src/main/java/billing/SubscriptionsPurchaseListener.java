/*
 * Receives product and purchase callbacks for the subscriptions screen. Products are cleared at
 * once and delivered two seconds later through a delayed action on the screen's handler. Purchases
 * from an update or a query are handed to the screen's consumePurchase. Unlike the remove-ads
 * listener, it handles no acknowledgement callback.
 */
package billing;

import app.transport.DelayedAction;

import com.android.billingclient.api.Purchase;
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import purchases.ProductsListener;
import purchases.PurchasesQueryListener;
import purchases.PurchasesUpdateListener;

import results.BillingResponse;

public final class SubscriptionsPurchaseListener implements PurchasesQueryListener, PurchasesUpdateListener, ProductsListener {

    public final Subscriptions subscriptions;

    public SubscriptionsPurchaseListener(Subscriptions subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void onProductsLoaded(ArrayList list) {
        this.subscriptions.productList.clear();
        // The action is built with 11 and the new list and runs after 2000 ms. Until then the
        // screen's product list stays empty.
        this.subscriptions.handler.postDelayed(new DelayedAction(this.subscriptions, 11, list), 2000);
    }

    @Override
    public void onPurchasesUpdated(BillingResponse result, List list) {
        Subscriptions subs = this.subscriptions;
        // A nonzero response code or a null list ends the callback without touching any purchase.
        if (result.responseCode != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            subs.consumePurchase((Purchase) it.next());
        }
    }

    @Override
    public void onPurchasesQueried(BillingResponse result, List list) {
        Subscriptions subs = this.subscriptions;
        if (result.responseCode == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A purchase with no acknowledged field counts as acknowledged and is skipped.
                if (purchase.c.optInt("purchaseState", 1) != 4 && !purchase.c.optBoolean("acknowledged", true)) {
                    subs.consumePurchase(purchase);
                }
            }
        }
    }
}
