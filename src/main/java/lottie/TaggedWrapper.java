/*
 * Acts as an interstitial-ad callback whose integer type picks which screen to open once the ad is
 * over. Type 13 treats target as the welcome activity: it saves a false flag, opens the home
 * activity and finishes the welcome screen. Any other type treats target as a video list adapter
 * and opens the video player for one of its videos.
 */
package lottie;

import android.content.Intent;

import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity;
import com.sdk.introsplash.intro.WelcomeActivity;

import adshelper.InterstitialCallback;
import app.listeners.VideoListAdapter;

/**
 * Multi-purpose callback; {@code type} selects which behaviour applies to {@code target}.
 */
public class TaggedWrapper implements InterstitialCallback {
    public final int type;
    public Object target;

    public TaggedWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFinished() {
        switch (this.type) {
            case 13:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                prefs.ListUtils.saveFlag(welcomeActivity, false);
                welcomeActivity.startActivity(new Intent(welcomeActivity, navigation.AppNavigation.homeActivity));
                welcomeActivity.finish();
                return;
            default:
                VideoListAdapter videoListAdapter = (VideoListAdapter) this.target;
                // The adapter's mediaType value is used as the index into its videos list; the
                // player receives that item's path under videosVid2 and isFullscreen set to "0".
                videoListAdapter.activity.startActivity(new Intent(videoListAdapter.activity, VideoPlayActivity.class).putExtra("videosVid2", ((models.VideoItem) videoListAdapter.videos.get(videoListAdapter.mediaType)).path).putExtra("isFullscreen", "0"));
                return;
        }
    }

    @Override
    public void onFailed(String str) {
        // Runs the same branches as onFinished and ignores the failure message, so the app moves
        // on whether or not the ad was shown.
        switch (this.type) {
            case 13:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                prefs.ListUtils.saveFlag(welcomeActivity, false);
                welcomeActivity.startActivity(new Intent(welcomeActivity, navigation.AppNavigation.homeActivity));
                welcomeActivity.finish();
                return;
            default:
                VideoListAdapter videoListAdapter = (VideoListAdapter) this.target;
                videoListAdapter.activity.startActivity(new Intent(videoListAdapter.activity, VideoPlayActivity.class).putExtra("videosVid2", ((models.VideoItem) videoListAdapter.videos.get(videoListAdapter.mediaType)).path).putExtra("isFullscreen", "0"));
                return;
        }
    }
}
