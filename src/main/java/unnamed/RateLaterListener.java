/*
 * On the later button, dismisses the dialog and finishes the older main screen without rating.
 */
package unnamed;

import android.content.DialogInterface;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * LATER on leaving: the screen closes.
 */
public final class RateLaterListener implements DialogInterface.OnClickListener {
    public final MainHomeActivity activity;

    public RateLaterListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
