/*
 * Sets the visibility of the player controls once their fade animation ends.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;

/**
 * The end of the player controls' fade: kind 0 (playing) leaves them hidden, kind 1 (paused)
 * shown.
 */
public final class FadeListener implements Animation.AnimationListener {
    public final int kind;
    public final VideoPlayActivity activity;

    public FadeListener(int kind, VideoPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Kind 0 hides the controls as INVISIBLE, which keeps their layout space; any other kind
        // shows them.
        activity.controlsLayout.setVisibility(kind == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
