package wrapper;

import android.app.Activity;

import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;

/**
 * Kind 12 closes the app after the thank-you screen; kind 13 moves the player's seek bar and
 * elapsed time along while it plays, every 100 ms.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 12) {
            activity.finishAffinity();
            return;
        }
        VideoPlayActivity player = (VideoPlayActivity) activity;
        int position = player.videoView.getCurrentPosition();
        player.seekBar.setProgress(position);
        player.elapsedText.setText(VideoPlayActivity.formatTime(player, position));
        if (player.videoView.isPlaying()) {
            player.handler.postDelayed(this, 100);
        }
    }
}
