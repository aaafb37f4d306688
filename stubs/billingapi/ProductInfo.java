/* Stand-in for the Play Billing client (not served here): a product's details. */
package billingapi;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-time price is empty here, unlike Play Billing, which gives the store's formatted price.
 */
public final class ProductInfo {
    public static final class OneTimeOffer {
        public final String offerToken;
        public final String formattedPrice;

        public OneTimeOffer(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.formattedPrice = formattedPrice;
        }
    }

    public final String productId;
    public final String productType;
    public final String title;
    public final List<SubscriptionOffer> subscriptionOffers = new ArrayList<>();
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String productId, String productType, String title) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        if ("subs".equals(productType)) {
            subscriptionOffers.add(new SubscriptionOffer(productId + ":base-offer"));
            oneTimeOffer = null;
        } else {
            oneTimeOffer = new OneTimeOffer(productId + ":one-time", "");
        }
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }
}
