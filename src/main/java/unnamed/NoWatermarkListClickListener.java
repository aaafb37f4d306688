/*
 * Hands a tap on the no-watermark list button to MainHomeActivity.startNoWatermarkList with the
 * held activity.
 */
package unnamed;

import android.view.View;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * The older main screen's no-watermark list button.
 */
public final class NoWatermarkListClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public NoWatermarkListClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainHomeActivity.startNoWatermarkList(activity);
    }
}
