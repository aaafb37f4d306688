package listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;

/**
 * At the end of the video the controls come back at the start, ready to play again.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayActivity activity;

    public CompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.handler.removeCallbacks(activity.progressUpdater);
        activity.isPaused = true;
        activity.seekBar.setProgress(0);
        activity.elapsedText.setText(VideoPlayActivity.formatTime(activity, 0));
        activity.controlsLayout.clearAnimation();
        activity.controlsLayout.setVisibility(View.VISIBLE);
    }
}
