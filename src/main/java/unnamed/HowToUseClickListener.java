/*
 * Starts the how-to screen on each tap, leaving the older main screen in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elbedex.tiktok.nowatermark.HowtoUseActivity;
import com.elbedex.tiktok.nowatermark.MainHomeActivity;

/**
 * Opens the how-to screen.
 */
public final class HowToUseClickListener implements View.OnClickListener {
    public final MainHomeActivity activity;

    public HowToUseClickListener(MainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HowtoUseActivity.class));
    }
}
