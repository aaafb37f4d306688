/* Stand-in for the Play Billing client (not served here): QueryProductDetailsParams.Product.Builder. */
package provider;

import query.ProductQuery;

public final class ProductBuilder {
    public String productId;
    public String productType;

    public ProductQuery.Product build() {
        if (productId == null || productType == null) {
            throw new IllegalArgumentException("Product id and type must be set");
        }
        return new ProductQuery.Product(productId, productType);
    }
}
