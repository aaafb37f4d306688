/*
 * Runs a six-slide intro. It builds the slide list, shares it through IntroSlides.slides, shows a
 * banner or a native ad, and wires a ViewPager whose page changes go to pageChangeListener.
 * showPage redraws the dot row and the title and description for one position. It must run after
 * the view lookups in onCreate, because it uses dotsLayout, titleView and descriptionView. The
 * skip and next buttons get IntroClickListener instances. finishIntro sets AdSettings.delayMillis
 * to 1000 and then requests an interstitial ad.
 */
package com.sdk.introsplash.intro;

import adshelper.AdSettings;

import base.BaseActivity;

import introslides.IntroClickListener;
import introslides.IntroPage;
import introslides.IntroSlides;
import adapters.PagerListener;
import adapters.PreviewPagerAdapter;

import prefs.ListUtils;

import lottie.TaggedWrapper;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sdk.introsplash.R;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    private static final int START_POSITION = 0;
    public ViewPager pager;
    public LinearLayout dotsLayout;
    public TextView skipButton;
    public TextView nextButton;
    public TextView titleView;
    public TextView descriptionView;

    public ImageView[] dots;
    /**
     * Points at the shared IntroSlides.slides list once onCreate runs, so its size sets how many
     * dots showPage draws.
     */
    public ArrayList pages = new ArrayList();

    public final PagerListener pageChangeListener = new PagerListener(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar while keeping insets stable; the status bar
        // itself is made transparent further down.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        Context context = activity;
        ArrayList list = new ArrayList();
        list.add(new IntroPage(R.drawable.intro_image_a, context.getString(R.string.intro_title_1), context.getString(R.string.intro_desc_1)));
        list.add(new IntroPage(R.drawable.intro_image_f, context.getString(R.string.intro_title_2), context.getString(R.string.intro_desc_2)));
        list.add(new IntroPage(R.drawable.intro_image_b, context.getString(R.string.intro_title_3), context.getString(R.string.intro_desc_3)));
        list.add(new IntroPage(R.drawable.intro_image_c, context.getString(R.string.intro_title_4), context.getString(R.string.intro_desc_4)));
        list.add(new IntroPage(R.drawable.intro_image_d, context.getString(R.string.intro_title_5), context.getString(R.string.intro_desc_5)));
        list.add(new IntroPage(R.drawable.intro_image_e, context.getString(R.string.intro_title_6), context.getString(R.string.intro_desc_6)));
        IntroSlides.slides = list;
        // With no slides the intro is finished at once, and no views are looked up or wired.
        if (list.size() == 0) {
            finishIntro();
        } else {
            pages = IntroSlides.slides;
            // When banners are enabled, the banner goes into ly_adbanner. Otherwise that container
            // is hidden and a native ad fills adsplash.
            if (ListUtils.isBannerAdEnabled(this)) {
                AdSettings.showBanner(this, (RelativeLayout) findViewById(R.id.ly_adbanner));
            } else {
                findViewById(R.id.ly_adbanner).setVisibility(View.GONE);
                AdSettings.showNativeAd(this, (FrameLayout) findViewById(R.id.adsplash), true, true);
            }
            pager = findViewById(R.id.pager);
            dotsLayout = findViewById(R.id.layoutDots);
            skipButton = findViewById(R.id.buttonSkip);
            nextButton = findViewById(R.id.buttonNext);
            titleView = findViewById(R.id.textTitle);
            descriptionView = findViewById(R.id.textDescription);

            // Draws the dots and text for the first slide before the adapter is attached.
            showPage(START_POSITION);
            // make status bar transparent
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            PreviewPagerAdapter adapter = new PreviewPagerAdapter(this);

            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(pageChangeListener);

            if (IntroSlides.showSkip) {
                skipButton.setVisibility(View.VISIBLE);
            } else {
                skipButton.setVisibility(View.GONE);
            }
            skipButton.setOnClickListener(new IntroClickListener(this, 0));
            nextButton.setOnClickListener(new IntroClickListener(this, 1));
        }
    }

    /**
     * Recreates every dot on each call rather than updating the existing ones. Example: with six
     * pages and position 2, the third dot gets gradiant_dots, the other five get dots_in, and the
     * third page's title and description are shown. A position outside 0..5 highlights no dot and
     * leaves the text as it was.
     */
    public final void showPage(int position) {
        dots = new ImageView[pages.size()];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setPadding(10, 0, 10, 0);
            if (position == i) {
                titleView.setText(((IntroPage) pages.get(i)).title);
                descriptionView.setText(((IntroPage) pages.get(i)).description);
                dots[i].setImageResource(R.drawable.gradiant_dots);
            } else {
                dots[i].setImageResource(R.drawable.dots_in);
            }
            dotsLayout.addView(dots[i]);
        }
    }

    public final void finishIntro() {
        AdSettings.delayMillis = 1000;
        AdSettings.showInterAd(this, true, new TaggedWrapper(13, this));
    }
}
