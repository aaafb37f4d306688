/* Stand-in for the Play Billing client (not served here): hears an acknowledgement. */
package purchases;

import results.BillingResponse;

public interface AcknowledgeListener {
    void onAcknowledged(BillingResponse result);
}
