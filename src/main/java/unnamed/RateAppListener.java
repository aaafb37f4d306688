/*
 * On the rate button, dismisses the dialog and opens this package's store page through a market
 * URI. It then finishes the screen.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * RATE on leaving: the store page, then the screen closes.
 */
public final class RateAppListener implements DialogInterface.OnClickListener {
    public final MainHomeActivity activity;

    public RateAppListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // Without a store app the ActivityNotFoundException is swallowed, so the screen still
            // closes.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No app handles the store link.
        }
        activity.finish();
    }
}
