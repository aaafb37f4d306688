/* Stand-in for the Play Billing client (not served here): the products a details query
 * asks for. */
package query;

import java.util.ArrayList;
import java.util.List;

import billingapi.ProductQueryBuilder;

public final class ProductQuery {
    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }

    public final List<Product> products;

    public ProductQuery(ProductQueryBuilder builder) {
        this.products = new ArrayList<>(builder.productList);
    }
}
