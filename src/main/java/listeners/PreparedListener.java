package listeners;

import android.media.MediaPlayer;

import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;

/**
 * Once the video is ready: its length on the seek bar and the duration text, then it plays.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayActivity activity;

    public PreparedListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        int duration = activity.videoView.getDuration();
        activity.seekBar.setMax(duration);
        activity.durationText.setText(VideoPlayActivity.formatTime(activity, duration));
        if (!activity.launchedFullscreen) {
            activity.videoView.start();
            activity.isPaused = false;
        }
    }
}
