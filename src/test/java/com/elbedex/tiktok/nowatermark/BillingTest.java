/*
 * Drives the Subscriptions and RemoveAdsActivity screens under Robolectric on a 360x640 dp screen,
 * with purchases supplied through BillingConnection's test hooks. Each test reads the outcome from
 * ListUtils.isPremium and from whether the screen finishes. Every test starts with English chosen
 * and the flag saved false.
 */
package com.elbedex.tiktok.nowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity;
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import billingapi.BillingConnection;
import billingapi.ProductInfo;
import prefs.ListUtils;

/** The purchase screens with the billing stand-in: products, an unpaid flow, restore, acknowledge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BillingTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ListUtils.setLanguage(app, "en");
        ListUtils.saveFlag(app, false);
    }

    @After
    public void noPurchases() {
        // Runs after every test so that purchases added with addTestPurchase do not carry into
        // later tests.
        BillingConnection.clearTestPurchases();
    }

    /**
     * Builds a purchase from JSON whose token comes from the product id; purchase("vip1", "subs",
     * true) gives the token "token-vip1" and an acknowledged state.
     */
    private static Purchase purchase(String product, String type, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + product + "\",\"productType\":\"" + type + "\",\"purchaseToken\":\"token-" + product
                + "\",\"purchaseState\":1,\"acknowledged\":" + acknowledged + "}");
    }

    @Test
    public void bothScreensListTheirProductsAndAPurchaseEndsUnpaid() {
        Subscriptions subscriptions = (Subscriptions) Screens.start(new Intent(app, Subscriptions.class));
        Screens.run(3);
        // The subscriptions screen must load four products with daily_1 first, hide its progress
        // bar, and bind one row per product.
        assertEquals(4, subscriptions.productList.size());
        assertEquals("daily_1", ((ProductInfo) subscriptions.productList.get(0)).productId);
        assertEquals(View.GONE, subscriptions.progressBar.getVisibility());
        assertEquals(4, subscriptions.recyclerView.getChildCount());
        // Tapping the second row starts a purchase that is never paid, so premium must stay off.
        subscriptions.recyclerView.getChildAt(1).performClick();
        Screens.run(1);
        assertFalse(ListUtils.isPremium(app));

        RemoveAdsActivity removeAds = (RemoveAdsActivity) Screens.start(new Intent(app, RemoveAdsActivity.class));
        Screens.run(3);
        RecyclerView list = removeAds.recyclerView;
        // The remove-ads screen offers a single product, and its unpaid flow must leave the screen
        // open.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Screens.run(1);
        assertFalse(ListUtils.isPremium(app));
        assertFalse(removeAds.isFinishing());
    }

    @Test
    public void restoringAPurchaseMakesTheAppAdFree() throws Exception {
        Subscriptions subscriptions = (Subscriptions) Screens.start(new Intent(app, Subscriptions.class));
        Screens.run(3);
        // Restore with no purchase on record leaves premium off.
        subscriptions.findViewById(R.id.extended_fab).performClick();
        Screens.run(1);
        assertFalse(ListUtils.isPremium(app));

        // Once an acknowledged subscription exists, restore turns premium on and closes the
        // screen.
        BillingConnection.addTestPurchase(purchase("vip1", "subs", true));
        subscriptions.findViewById(R.id.extended_fab).performClick();
        Screens.run(1);
        assertTrue(ListUtils.isPremium(app));
        assertTrue(subscriptions.isFinishing());

        // Clearing the ads-removed flag turns premium off again, so the remove-ads check starts
        // fresh.
        ListUtils.setAdsRemoved(app, false);
        BillingConnection.addTestPurchase(purchase("remove_ads", "inapp", true));
        RemoveAdsActivity removeAds = (RemoveAdsActivity) Screens.start(new Intent(app, RemoveAdsActivity.class));
        // Opening the screen with an already acknowledged purchase does not set premium; only
        // pressing restore does, unlike the unacknowledged case below.
        Screens.run(1);
        assertFalse(ListUtils.isPremium(app));
        removeAds.findViewById(R.id.extended_fab).performClick();
        Screens.run(1);
        assertTrue(ListUtils.isPremium(app));

        // Each start resets the flag from the app's ShowAds switch; Restore sets it again.
        MainActivityYouAreHereAndIamAnd main = (MainActivityYouAreHereAndIamAnd) Screens.launchNext();
        assertEquals(View.VISIBLE, main.binding.menuButton.getVisibility());
        assertFalse(ListUtils.isPremium(app));
    }

    @Test
    public void anUnacknowledgedPurchaseIsAcknowledgedAndRemovesAds() throws Exception {
        // An unacknowledged purchase is handled as soon as the screen opens: premium turns on and
        // the screen closes without any tap.
        BillingConnection.addTestPurchase(purchase("remove_ads", "inapp", false));
        RemoveAdsActivity removeAds = (RemoveAdsActivity) Screens.start(new Intent(app, RemoveAdsActivity.class));
        Screens.run(1);
        assertTrue(ListUtils.isPremium(app));
        assertTrue(removeAds.isFinishing());
    }
}
