/*
 * Fills a purchase screen with the products found by billing, casting the screen by kind. Kind 10
 * is RemoveAdsActivity, and any other kind is Subscriptions. Either way the products are appended
 * to the screen's productList, a new ProductAdapter is set with the screen as its click listener,
 * and the progress bar is hidden.
 */
package app.transport;

import android.view.View;

import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity;
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions;

import java.util.ArrayList;

import adapters.ProductAdapter;

/**
 * Shows the products found on a purchase screen: kind 10 the remove-ads screen, 11 the
 * subscriptions screen.
 */
public final class DelayedAction implements Runnable {
    public final Object activity;
    public final int kind;
    public final ArrayList list;

    public DelayedAction(Object activity, int kind, ArrayList list) {
        this.activity = activity;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void run() {
        if (kind == 10) {
            RemoveAdsActivity screen = (RemoveAdsActivity) activity;
            // Appends, so any products already in productList stay in the list.
            screen.productList.addAll(list);
            // Built over the screen's own list, so the positions passed to the screen's
            // onItemClick index productList.
            screen.adapter = new ProductAdapter(screen.productList, screen);
            screen.recyclerView.setAdapter(screen.adapter);
            screen.progressBar.setVisibility(View.GONE);
        } else {
            Subscriptions screen = (Subscriptions) activity;
            screen.productList.addAll(list);
            screen.adapter = new ProductAdapter(screen.productList, screen);
            screen.recyclerView.setAdapter(screen.adapter);
            screen.progressBar.setVisibility(View.GONE);
        }
    }
}
