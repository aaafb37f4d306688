/* Stand-in for the Play Billing client (not served here): builds a query, of products
 * (setProductList) or of the user's purchases of a type (productType). */
package billingapi;

import java.util.ArrayList;
import java.util.List;

import query.ProductQuery;

public final class ProductQueryBuilder {
    public String productType;
    public List<ProductQuery.Product> productList = new ArrayList<>();

    public ProductQueryBuilder() {
    }

    public ProductQueryBuilder(int kind) {
    }

    public void setProductList(List list) {
        this.productList = new ArrayList<>(list);
    }

    public PurchasesQuery build() {
        return new PurchasesQuery(productType);
    }
}
