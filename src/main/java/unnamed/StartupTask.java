/*
 * Checks connectivity on a new background thread and posts the result to the main looper, where
 * the listener reacts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * Checks the connection in the background when the older main screen starts.
 */
public final class StartupTask {
    public final StartupTaskListener listener;

    public StartupTask(StartupTaskListener listener) {
        this.listener = listener;
    }

    public void execute() {
        MainHomeActivity activity = listener.activity;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean online = DeviceUtils.isNetworkAvailable(activity);
            // Posting back keeps the listener's Toast on the UI thread.
            main.post(() -> listener.onChecked(online));
        }).start();
    }
}
