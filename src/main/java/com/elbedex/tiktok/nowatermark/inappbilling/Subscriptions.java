/*
 * Lists subscription ("subs") products, starts the purchase of a tapped one with its first
 * subscription offer, and acknowledges purchases. onCreate opens a BillingConnection created with
 * a SubscriptionsPurchaseListener bound to this activity. It also hooks two buttons to
 * SubscriptionsClickListener instances that differ only in their second argument. onResume
 * re-queries product details each time the screen is shown. onItemClick wraps the chosen product
 * and offer token into a one-element list for launchBillingFlow, and consumePurchase sends an
 * acknowledgement whose result goes to an AcknowledgeListener holding the purchase. The toolbar
 * item handled here and the back key both just finish the activity.
 */
package com.elbedex.tiktok.nowatermark.inappbilling;

import app.adapter.DelegatingAdapter;

import flow.FlowParams;

import collect.ArrayBackedList;
import collect.FixedList;
import collect.ListCursor;

import app.work.data.AdLoadCallback;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import billing.SubscriptionsClickListener;
import billing.SubscriptionsPurchaseListener;

import callbacks.AcknowledgeListener;

import checks.ArrayChecks;

import com.android.billingclient.api.Purchase;
import com.elbedex.tiktok.nowatermark.R;

import adapters.ProductAdapter;

import listeners.ItemClickListener;

import base.HostActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import billingapi.AcknowledgeParams;
import billingapi.BillingConnection;
import billingapi.ProductInfo;
import billingapi.ProductParams;
import billingapi.ProductQueryBuilder;
import billingapi.SubscriptionOffer;
import billingapi.UpdateParams;

public class Subscriptions extends HostActivity implements ItemClickListener {
    public static final int INITIAL_VALUE = 0;
    public RecyclerView recyclerView;
    public ProductAdapter adapter;
    /**
     * Raw list that onItemClick reads as ProductInfo, indexed by the tapped position.
     */
    public ArrayList productList;
    public BillingConnection billingClient;
    public ProgressBar progressBar;
    public Handler handler;
    public Subscriptions activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscriptionscreen);
        this.productList = new ArrayList();
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.handler = new Handler();
        this.activity = this;
        SubscriptionsPurchaseListener listener = new SubscriptionsPurchaseListener(Subscriptions.this);
        this.billingClient = new BillingConnection(this, listener);
        this.billingClient.startConnection(new DelegatingAdapter(17, this));
        this.findViewById(R.id.btShowSubsPurchase).setOnClickListener(new SubscriptionsClickListener(this, 0));
        this.findViewById(R.id.extended_fab).setOnClickListener(new SubscriptionsClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        ProductQueryBuilder queryProductDetailsParamsBuilder = new ProductQueryBuilder();
        queryProductDetailsParamsBuilder.productType = "subs";
        // Each resume issues a new query with its own listener, so returning to the screen
        // refreshes the list.
        this.billingClient.queryProductDetails(queryProductDetailsParamsBuilder.build(), new SubscriptionsPurchaseListener(Subscriptions.this));
    }


    /**
     * No acknowledged-state check is made here, so every purchase passed in is sent; the token is
     * read from "token", falling back to "purchaseToken".
     */
    public void consumePurchase(Purchase purchase) {
        JSONObject json = purchase.c;
        String token = json.optString("token", json.optString("purchaseToken"));
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgeParams consumeParams = new AcknowledgeParams();
        consumeParams.purchaseToken = token;
        this.billingClient.acknowledgePurchase(consumeParams, new AcknowledgeListener(this, 7, purchase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items with any other id get the default handling; the matching one closes the screen and
        // reports the event as consumed.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and only finishes this activity.
        finish();
    }



    @Override
    public void onItemClick(int pos) {
        FlowParams billingFlowProductDetailsParams;

        ProductInfo productDetails = (ProductInfo) this.productList.get(pos);
        // This always takes the first subscription offer; a product with an empty offer list
        // throws IndexOutOfBoundsException here.
        String offerToken = ((SubscriptionOffer) productDetails.subscriptionOffers.get((int) INITIAL_VALUE)).offerToken;

        AdLoadCallback paramsBuilder = new AdLoadCallback(21, false);
        paramsBuilder.primary = productDetails;
        if (productDetails.oneTimeOffer() != null) {
            paramsBuilder.secondary = productDetails.oneTimeOffer().offerToken;
        }
        // This overwrites any one-time offer token set just above, so the flow always uses the
        // first subscription offer's token.
        paramsBuilder.secondary = offerToken;
        if (paramsBuilder.primary == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // Checks the local token, which is the value secondary now holds.
        if (offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        ProductParams params = new ProductParams(paramsBuilder);
        Object[] pDArray = {params};
        ListCursor emptyCursor = FixedList.EMPTY_CURSOR;
        ArrayChecks.checkElementsNotNull(1, pDArray);
        ArrayBackedList productDetailsParamsList = FixedList.ofArray(1, pDArray);
        app.work.data.FlowBuilder newBuilder = new app.work.data.FlowBuilder(21);
        newBuilder.updateParams = new UpdateParams();
        newBuilder.productParamsList = new ArrayList(productDetailsParamsList);
        billingFlowProductDetailsParams = newBuilder.build();
        // Launches the flow for exactly one product, with this activity as host.
        this.billingClient.launchBillingFlow(this.activity, billingFlowProductDetailsParams);
    }

}
