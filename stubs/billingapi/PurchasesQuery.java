/* Stand-in for the Play Billing client (not served here): a query of the user's
 * purchases of one type. */
package billingapi;

public final class PurchasesQuery {
    public final String productType;

    public PurchasesQuery(String productType) {
        this.productType = productType;
    }
}
