/* Stand-in for the Play Billing client (not served here): hears the purchases the
 * user owns. */
package purchases;

import java.util.List;

import results.BillingResponse;

public interface PurchasesQueryListener {
    void onPurchasesQueried(BillingResponse result, List list);
}
