/*
 * Relays each loaded product list to a new SubscriptionsPurchaseListener built around the stored
 * Subscriptions screen.
 */
package listeners;

import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;

import java.util.ArrayList;

import billing.SubscriptionsPurchaseListener;
import purchases.ProductsListener;

/**
 * Hands the subscription products found to the subscriptions screen's listener.
 */
public final class ProductDetailsListener implements ProductsListener {
    public final Subscriptions subscriptions;

    public ProductDetailsListener(Subscriptions subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void onProductsLoaded(ArrayList list) {
        // A fresh relay is made per call, and this class keeps nothing from earlier loads.
        new SubscriptionsPurchaseListener(subscriptions).onProductsLoaded(list);
    }
}
