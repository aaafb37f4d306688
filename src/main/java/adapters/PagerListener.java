/*
 * Reacts to a ViewPager's page changes for an owner given as target, cast by kind: a
 * WelcomeActivity for kind 0 and the main activity for any other kind. Only page selection does
 * anything; the scroll callbacks are empty.
 */
package adapters;

import androidx.viewpager.widget.ViewPager;

import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.sdk.introsplash.intro.WelcomeActivity;

import app.ui.listeners.MenuClickListener;

/**
 * Page changes: kind 0 moves the intro's dots and text, kind 1 sets the main screen's header for
 * the tab as its header buttons do.
 */
public final class PagerListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public PagerListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            WelcomeActivity welcome = (WelcomeActivity) target;
            welcome.showPage(position);
            // The last page reads "Start" and every other page "Next"; with three pages, position
            // 2 shows "Start".
            welcome.nextButton.setText(position == welcome.pages.size() - 1 ? "Start" : "Next");
        } else {
            MainActivityYouAreHereAndIamAnd main = (MainActivityYouAreHereAndIamAnd) target;
            // Tab position becomes menu kind 3 + position, so tab 0 acts as kind 3 and tab 2 as
            // kind 5, the same kinds the header buttons use.
            new MenuClickListener(main, 3 + position).onClick(main.binding.viewPager);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
