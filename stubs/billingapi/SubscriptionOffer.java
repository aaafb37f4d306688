/* Stand-in for the Play Billing client (not served here): a subscription offer. */
package billingapi;

public final class SubscriptionOffer {
    public final String offerToken;

    public SubscriptionOffer(String offerToken) {
        this.offerToken = offerToken;
    }
}
