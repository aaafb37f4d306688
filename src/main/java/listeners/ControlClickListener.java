/*
 * Routes the player's two buttons to the activity. Kind 0 goes back; any other kind flips
 * fullscreen, based on the activity's current fullscreen flag.
 */
package listeners;

import android.view.View;

import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;

/**
 * The player's back (kind 0) and fullscreen (kind 1) buttons.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;
    public final int kind;

    public ControlClickListener(VideoPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.setFullscreen(!activity.fullscreen);
        }
    }
}
