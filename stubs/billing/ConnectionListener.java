/* Stand-in for the Play Billing client (not served here): hears the connection's
 * setup result and its loss. */
package billing;

import results.BillingResponse;

public interface ConnectionListener {
    void querySubscriptions(BillingResponse result);

    void onDisconnected();
}
