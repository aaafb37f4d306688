/* Stand-in for the Play Billing client (not served here). It connects at once; a product query
 * answers the products asked for; no purchase can be made here, so a purchase flow ends with
 * "user canceled"; the user owns no purchase unless a test adds one with addTestPurchase. */
package billingapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import billing.ConnectionListener;
import flow.FlowParams;
import purchases.AcknowledgeListener;
import purchases.ProductsListener;
import purchases.PurchasesQueryListener;
import purchases.PurchasesUpdateListener;
import query.ProductQuery;
import results.BillingResponse;

public final class BillingConnection {
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Activity activity;
    public final PurchasesUpdateListener listener;

    public BillingConnection(Activity activity, PurchasesUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** For tests only: makes the user own this purchase. */
    public static synchronized void addTestPurchase(Purchase purchase) {
        OWNED.add(purchase);
    }

    public static synchronized void clearTestPurchases() {
        OWNED.clear();
    }

    public void startConnection(ConnectionListener connectionListener) {
        MAIN.post(() -> connectionListener.querySubscriptions(new BillingResponse(BillingResponse.OK, "")));
    }

    /** Details of each product asked for. */
    public void queryProductDetails(ProductQuery query, ProductsListener productsListener) {
        ArrayList<ProductInfo> found = new ArrayList<>();
        for (ProductQuery.Product product : query.products) {
            found.add(new ProductInfo(product.productId, product.productType, product.productId));
        }
        MAIN.post(() -> productsListener.onProductsLoaded(found));
    }

    /** The purchases of the query's type that the user owns. */
    public void queryProductDetails(PurchasesQuery query, PurchasesQueryListener queryListener) {
        ArrayList<Purchase> owned = new ArrayList<>();
        synchronized (BillingConnection.class) {
            for (Purchase purchase : OWNED) {
                if (purchase.c.optString("productType", "inapp").equals(query.productType)) {
                    owned.add(purchase);
                }
            }
        }
        MAIN.post(() -> queryListener.onPurchasesQueried(new BillingResponse(BillingResponse.OK, ""), owned));
    }

    public BillingResponse launchBillingFlow(Activity from, FlowParams params) {
        MAIN.post(() -> listener.onPurchasesUpdated(new BillingResponse(BillingResponse.USER_CANCELED, "No purchase can be made here"), null));
        return new BillingResponse(BillingResponse.OK, "");
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener acknowledgeListener) {
        int code = 8;
        synchronized (BillingConnection.class) {
            for (Purchase purchase : OWNED) {
                String token = purchase.c.optString("purchaseToken", purchase.c.optString("token"));
                if (token.equals(params.purchaseToken)) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    code = BillingResponse.OK;
                }
            }
        }
        int result = code;
        MAIN.post(() -> acknowledgeListener.onAcknowledged(new BillingResponse(result, result == 0 ? "" : "Item not owned")));
    }
}
