/*
 * Video view that tells one registered PlayPauseListener after every start or pause call made on
 * it, so the host can update its controls. Until a listener is set, these calls notify nobody.
 */
package com.elbedex.tiktok.nowatermark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoViewCustom extends VideoView {

    public PlayPauseListener listener;

    public VideoViewCustom(Context context) {
        super(context);
    }

    public VideoViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VideoViewCustom(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void pause() {
        // The parent runs first, so the listener sees playback already paused.
        super.pause();
        if (listener != null) {
            listener.onPaused();
        }
    }

    public void setOnPlayPauseListner(PlayPauseListener playPauseListener) {
        listener = playPauseListener;
    }

    @Override
    public void start() {
        super.start();
        if (listener != null) {
            listener.onPlaying();
        }
    }

    public interface PlayPauseListener {
        void onPaused();

        void onPlaying();
    }
}
