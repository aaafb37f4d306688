/* Stand-in for the Play Billing client (not served here): hears the outcome of a
 * purchase flow. */
package purchases;

import java.util.List;

import results.BillingResponse;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResponse result, List list);
}
