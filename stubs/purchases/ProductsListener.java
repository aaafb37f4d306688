/* Stand-in for the Play Billing client (not served here): hears the products found. */
package purchases;

import java.util.ArrayList;

public interface ProductsListener {
    void onProductsLoaded(ArrayList list);
}
