/*
 * Opens the downloaded-videos list: each click passes the stored MainHomeActivity to its static
 * startVideoList.
 */
package unnamed;

import android.view.View;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * The older main screen's downloaded videos button.
 */
public final class VideoListClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public VideoListClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainHomeActivity.startVideoList(activity);
    }
}
