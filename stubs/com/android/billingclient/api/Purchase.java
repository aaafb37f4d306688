/* Stand-in for the Play Billing client (not served here): a purchase, kept as its
 * JSON (productId, purchaseToken, purchaseState, acknowledged). */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
