/*
 * Lists one-time ("inapp") products, runs the purchase for a tapped one, and acknowledges finished
 * purchases. onCreate wires the views and opens a BillingConnection created with a
 * RemoveAdsPurchaseListener bound to this activity. onResume asks that connection for product
 * details each time the screen returns to the foreground. onItemClick turns the product at the
 * tapped position into a one-element parameter list and launches the billing flow. consumePurchase
 * sends an acknowledgement only for a purchase whose JSON says it is not yet acknowledged.
 * productList starts empty, so taps only work once it holds ProductInfo entries.
 */
package com.elbedex.tiktok.nowatermark.inappbilling;

import flow.FlowParams;

import collect.ArrayBackedList;
import collect.FixedList;
import collect.ListCursor;

import app.work.data.AdLoadCallback;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import billing.RemoveAdsPurchaseListener;

import checks.ArrayChecks;

import com.android.billingclient.api.Purchase;
import com.elbedex.tiktok.nowatermark.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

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
import billingapi.UpdateParams;

import ui.ClickHandler;

import holders.ViewHolderFactory;

public class RemoveAdsActivity extends HostActivity implements ItemClickListener {
    public static final int INITIAL_VALUE = 0;
    public RecyclerView recyclerView;
    public ProductAdapter adapter;
    /**
     * Raw list that onItemClick reads as ProductInfo; any other element type here fails with a
     * ClassCastException at that cast.
     */
    public ArrayList productList;
    public Handler handler;
    public ExtendedFloatingActionButton floatingButton;
    public BillingConnection billingClient;
    public ProgressBar progressBar;
    /**
     * Self-reference set in onCreate and passed to launchBillingFlow as the host activity.
     */
    public RemoveAdsActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.removeadspage);
        this.activity = this;
        this.handler = new Handler();
        this.productList = new ArrayList();

        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.floatingButton = (ExtendedFloatingActionButton) findViewById(R.id.extended_fab);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        RemoveAdsPurchaseListener listener = new RemoveAdsPurchaseListener(RemoveAdsActivity.this);
        this.billingClient = new BillingConnection(this, listener);
        // startConnection runs right after the client is created, so billingClient is already set
        // when onResume, which the lifecycle calls after onCreate, queries it.
        this.billingClient.startConnection(new ViewHolderFactory(19, this));
        this.floatingButton.setOnClickListener(new ClickHandler(8, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ProductQueryBuilder queryProductDetailsParamsBuilder = new ProductQueryBuilder();
        queryProductDetailsParamsBuilder.productType = "inapp";
        // This runs on every resume, so each return to the screen issues a fresh query with its
        // own listener.
        this.billingClient.queryProductDetails(queryProductDetailsParamsBuilder.build(), new RemoveAdsPurchaseListener(RemoveAdsActivity.this));
    }


    @Override
    public void onItemClick(int pos) {
        FlowParams billingFlowParams;
        // pos must be a valid index: while the list is still empty, a tap at position 0 throws
        // IndexOutOfBoundsException.
        ProductInfo productDetails = (ProductInfo) this.productList.get(pos);
        AdLoadCallback paramsBuilder = new AdLoadCallback(21, false);
        paramsBuilder.primary = productDetails;
        // Without a one-time offer, secondary keeps whatever value the builder started with, and
        // the check below throws if that is null.
        if (productDetails.oneTimeOffer() != null) {
            paramsBuilder.secondary = productDetails.oneTimeOffer().offerToken;
        }
        if (paramsBuilder.primary == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (paramsBuilder.secondary == null) {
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
        billingFlowParams = newBuilder.build();
        this.billingClient.launchBillingFlow(this.activity, billingFlowParams);
    }

    public void consumePurchase(final Purchase purchase) {
        // The default of true makes a purchase without the "acknowledged" key count as done, so
        // only an explicit false leads to an acknowledgement.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            BillingConnection client = this.billingClient;
            JSONObject json = purchase.c;
            // Prefers the "token" key and falls back to "purchaseToken"; with neither present,
            // optString gives an empty string.
            String token = json.optString("token", json.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams consumeParams = new AcknowledgeParams();
            consumeParams.purchaseToken = token;
            client.acknowledgePurchase(consumeParams, new RemoveAdsPurchaseListener(this));
        }
    }

}
