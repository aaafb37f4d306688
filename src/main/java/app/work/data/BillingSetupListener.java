/*
 * Once billing connects, queries product details of the type that suits the screen. A
 * Subscriptions screen asks for "subs", with the results going to a SubscriptionHolder through
 * dispatcher kind 13. Any other activity asks for "inapp" through kind 12, with an IndexedHolder
 * that also keeps the connection.
 */
package app.work.data;

import android.app.Activity;

import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;

import app.transport.ActionDispatcher;
import billing.ConnectionListener;
import billingapi.BillingConnection;
import billingapi.ProductQueryBuilder;
import billingui.SubscriptionHolder;
import holders.IndexedHolder;
import results.BillingResponse;

/**
 * Kind 14, restore: once connected, asks which purchases the user owns, subscriptions on the
 * subscriptions screen and one-time products on the remove-ads screen.
 */
public final class BillingSetupListener implements ConnectionListener {
    public final Activity activity;
    public final BillingConnection connection;
    public final int kind;

    public BillingSetupListener(Activity activity, BillingConnection connection, int kind, boolean flag) {
        this.activity = activity;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void querySubscriptions(BillingResponse result) {
        // Code 0 is billing's OK; any other result leaves the screen unchanged.
        if (result.responseCode != 0) {
            return;
        }
        // productType must be set on the builder before build is called.
        ProductQueryBuilder query = new ProductQueryBuilder();
        if (activity instanceof Subscriptions) {
            query.productType = "subs";
            connection.queryProductDetails(query.build(), new ActionDispatcher(13, new SubscriptionHolder(activity)));
        } else {
            query.productType = "inapp";
            connection.queryProductDetails(query.build(), new ActionDispatcher(12, new IndexedHolder(activity, 12, connection)));
        }
    }

    @Override
    public void onDisconnected() {
    }
}
