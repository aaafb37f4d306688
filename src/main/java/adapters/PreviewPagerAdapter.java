/*
 * Builds one ImageView per page, choosing count and content by the activity's type. A
 * WelcomeActivity supplies its pages list of IntroPage images; any other activity gets the main
 * screen's static downloadedList, with each video loaded by Glide. Each page view is added to the
 * container and also serves as the page's key object, which isViewFromObject compares by identity.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.sdk.introsplash.intro.WelcomeActivity;

import app.listeners.VideoListClickListener;
import introslides.IntroPage;
import models.VideoItem;

/**
 * Pages of the intro's pictures, or, for the preview screen, of the downloaded videos, where a
 * tap plays the video.
 */
public final class PreviewPagerAdapter extends PagerAdapter {
    public Activity activity;

    /**
     * Leaves activity null until it is assigned; instantiateItem uses it as the view's context, so
     * it must be set before the pager builds pages.
     */
    public PreviewPagerAdapter() {
    }

    public PreviewPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (activity instanceof WelcomeActivity) {
            return ((WelcomeActivity) activity).pages.size();
        }
        // Reads the shared list on every call, so the pager only sees a changed list after
        // notifyDataSetChanged.
        return MainActivityYouAreHereAndIamAnd.downloadedList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        if (activity instanceof WelcomeActivity) {
            page.setImageResource(((IntroPage) ((WelcomeActivity) activity).pages.get(position)).image);
        } else {
            VideoItem video = MainActivityYouAreHereAndIamAnd.downloadedList.get(position);
            Glide.with(activity).load(video.path).into(page);
            // The click listener gets the page index and this adapter; a tap plays the video at
            // that index.
            page.setOnClickListener(new VideoListClickListener(position, 0, this));
        }
        // The same view is returned and later removed in destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
