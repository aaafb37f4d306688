package introslides;

import android.view.View;

import com.sdk.introsplash.intro.WelcomeActivity;

/**
 * Kind 0 is Skip, which ends the intro; kind 1 is Next, which ends it on the last slide.
 */
public final class IntroClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final int kind;

    public IntroClickListener(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int next = activity.pager.getCurrentItem() + 1;
        if (kind == 1 && next < activity.pages.size()) {
            activity.pager.setCurrentItem(next);
        } else {
            activity.finishIntro();
        }
    }
}
