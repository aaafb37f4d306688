package unnamed;

import android.view.View;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * The older main screen's download button: takes the link and downloads it once storage may be
 * written.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public DownloadClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.url = activity.urlInput.getText().toString().trim();
        if (activity.url.isEmpty()) {
            MessageUtils.show(activity, "Please paste a video link");
            return;
        }
        MainHomeActivity.pendingAction = 0;
        if (activity.checkStoragePermission()) {
            activity.downloadVideo();
        }
    }
}
