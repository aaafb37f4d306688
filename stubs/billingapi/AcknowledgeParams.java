/* Stand-in for the Play Billing client (not served here): what to acknowledge. */
package billingapi;

public final class AcknowledgeParams {
    public String purchaseToken;
}
