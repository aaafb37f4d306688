/*
 * A VideoView that, besides playing and pausing, drives the player screen's progress updates and
 * controls overlay. The listener set through setOnPlayPauseListner must be a VideoPlayActivity,
 * because start and pause cast it and use its handler, progressUpdater and controlsLayout. start
 * schedules the progress updater and fades the controls out; pause cancels the updater and fades
 * them back in. Failures in that work are shown as a toast instead of propagating.
 */
package com.elbedex.tiktok.nowatermark.utils;

import app.ui.listeners.FadeListener;
import wrapper.ActivityRunnable;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;
import android.widget.VideoView;

import com.elbedex.tiktok.nowatermark.R;
import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;

import player.PlayPauseListener;

public class MyVideoView extends VideoView {
    public PlayPauseListener playPauseListener;

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayPauseListner(PlayPauseListener listener) {
        this.playPauseListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (this.playPauseListener != null) {
            // The cast sits outside the try, so a listener of another type throws
            // ClassCastException to the caller after playback has already started.
            VideoPlayActivity videoInfo = (VideoPlayActivity) this.playPauseListener;
                try {

                    ActivityRunnable updateTimer = videoInfo.progressUpdater;

                    Handler mHandler = videoInfo.handler;
                    try {
                        // Clearing any pending run first means repeated start calls don't queue
                        // the updater twice.
                        mHandler.removeCallbacks(updateTimer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The first progress update runs 100 ms after playback starts.
                    mHandler.postDelayed(updateTimer, 100);

                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(500);
                    // fillAfter keeps the controls at zero alpha after the 500 ms fade instead of
                    // snapping back.
                    animation.setFillAfter(true);
                    videoInfo.controlsLayout.startAnimation(animation);

                    animation.setAnimationListener(new FadeListener(0, videoInfo));
                } catch (Exception e) {
                    Toast.makeText(videoInfo.getApplication(), videoInfo.getString(R.string.MY_VIEW_ERROR) + e, Toast.LENGTH_SHORT).show();
                }
            }
        }



    @Override
    public void pause() {
        super.pause();
        if (this.playPauseListener != null) {
            VideoPlayActivity videoInfo = (VideoPlayActivity) this.playPauseListener;
            try {
                // Unlike start, this skips a missing handler or updater, so the fade-in still
                // runs.
                if (videoInfo.handler != null && videoInfo.progressUpdater != null) {
                    videoInfo.handler.removeCallbacks(videoInfo.progressUpdater);
                }
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                videoInfo.controlsLayout.startAnimation(animation);

                animation.setAnimationListener(new FadeListener(1, videoInfo));

            } catch (Exception e) {
                Toast.makeText(videoInfo.getApplication(), videoInfo.getString(R.string.MY_VIEW_ERROR) + e, Toast.LENGTH_SHORT).show();
            }
        }
    }




}
