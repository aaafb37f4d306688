/* Stand-in for the Play Billing client (not served here): one product of a purchase
 * flow, with the offer chosen. */
package billingapi;

import app.work.data.AdLoadCallback;

public final class ProductParams {
    public final ProductInfo productInfo;
    public final String offerToken;

    public ProductParams(AdLoadCallback builder) {
        this.productInfo = (ProductInfo) builder.primary;
        this.offerToken = builder.secondary;
    }
}
