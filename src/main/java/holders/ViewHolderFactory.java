/*
 * The value field's type depends on the kind: a RemoveAdsActivity for the billing callbacks, an
 * Activity for scanning. As a ConnectionListener, a finished connection leads to a product query,
 * and a lost one restarts the connection with this same listener, so the query runs again after
 * reconnecting.
 */
package holders;

import android.app.Activity;
import android.media.MediaScannerConnection;

import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity;

import java.io.File;

import billing.ConnectionListener;
import billing.RemoveAdsPurchaseListener;
import provider.ProductBuilder;
import billingapi.ProductQueryBuilder;
import query.ProductQuery;
import results.BillingResponse;

/**
 * Multi-role holder: kind 14 carries the consent request's debug settings in value; kind 19 is
 * the remove-ads screen's billing connection, which then asks for the one-time product; kind 22
 * hands new video files to the media scanner.
 */
public final class ViewHolderFactory implements ConnectionListener {
    public final int kind;
    public Object value;

    public ViewHolderFactory(int kind, boolean flag) {
        this.kind = kind;
    }

    public ViewHolderFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void querySubscriptions(BillingResponse result) {
        // A non-zero response code means the connection did not succeed, and no query is made.
        if (result.responseCode != 0) {
            return;
        }
        RemoveAdsActivity activity = (RemoveAdsActivity) value;
        ProductBuilder product = new ProductBuilder();
        // A single one-time product is requested; the RemoveAdsPurchaseListener receives its
        // details.
        product.productId = "remove_ads";
        product.productType = "inapp";
        ProductQueryBuilder query = new ProductQueryBuilder(0);
        query.productList.add(product.build());
        activity.billingClient.queryProductDetails(new ProductQuery(query), new RemoveAdsPurchaseListener(activity));
    }

    @Override
    public void onDisconnected() {
        RemoveAdsActivity activity = (RemoveAdsActivity) value;
        // Passing this again sends the next connection result back to querySubscriptions.
        activity.billingClient.startConnection(this);
    }

    public void saveFile(File file) {
        scanFile(file);
    }

    public void create(File file) {
        scanFile(file);
    }

    public void scanFile(File file) {
        // Null MIME types and a null callback leave the type to the scanner and give no completion
        // report.
        MediaScannerConnection.scanFile((Activity) value, new String[]{file.getAbsolutePath()}, null, null);
    }
}
