/*
 * Handles a click on the subscriptions screen in one of two ways fixed at construction: action 0
 * closes the screen, and any other value opens a fresh billing connection.
 */
package billing;

import listeners.PurchasesListener;

import app.work.data.BillingSetupListener;

import billingapi.BillingConnection;

import android.view.View;

import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;

public final class SubscriptionsClickListener implements View.OnClickListener {

    public final int action;
    public final Subscriptions subscriptions;

    public SubscriptionsClickListener(Subscriptions subscriptions, int active) {
        this.action = active;
        this.subscriptions = subscriptions;
    }

    @Override
    public final void onClick(View v) {
        Subscriptions subs = this.subscriptions;
        // 0 closes the screen, anything else opens a new billing connection
        switch (this.action) {
            case 0:
                subs.finish();
                return;
            default:
                PurchasesListener clientParams = new PurchasesListener((byte) 0, 19);
                BillingConnection billingClient = new BillingConnection(subs, clientParams);
                // The new connection is stored on the screen before startConnection is called, and
                // the same instance also goes to the setup listener along with the screen.
                subs.billingClient = billingClient;
                billingClient.startConnection(new BillingSetupListener(subs, billingClient, 14, false));
                return;
        }
    }
}
