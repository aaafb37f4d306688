package unnamed;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * The older main screen's start check: with no connection, downloads can't work yet.
 */
public final class StartupTaskListener {
    public final MainHomeActivity activity;

    public StartupTaskListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    public void onChecked(boolean online) {
        if (!online) {
            MessageUtils.show(activity, "Not internet Connection!");
        }
    }
}
