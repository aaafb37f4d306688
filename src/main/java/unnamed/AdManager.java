/*
 * Loads one banner into a LinearLayout unless the ad-free flag is set. The container collapses
 * when ads are removed or when loading fails. pause, resume and destroy pass lifecycle events to
 * the most recently made banner. init starts the Mobile Ads SDK and ignores its completion status.
 * openActivity starts a screen with string extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import prefs.ListUtils;

/**
 * The older screens' ads: a banner in a LinearLayout, hidden when none loads, and opening the
 * next screen with its extras.
 */
public final class AdManager {
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public final Activity activity;
    public AdView adView;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        MobileAds.initialize(activity, status -> { });
    }

    public void showBanner(LinearLayout container) {
        loadBanner(container);
    }

    public void loadBanner(LinearLayout container) {
        if (ListUtils.isPremium(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        // Each call builds a new AdView and replaces adView, so lifecycle calls reach only the
        // latest banner. removeAllViews drops any earlier one from the container.
        adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdSize(AdSize.BANNER);
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Nothing in this class sets the container visible again after this.
                container.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void pause() {
        // adView is null until the first non-premium loadBanner, so these calls do nothing before
        // then.
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    public void openActivity(Activity from, Class<?> screen, ArrayList<IntentExtra> extras) {
        Intent intent = new Intent(from, screen);
        // Each extra is put as a String, and a repeated key keeps its last value.
        for (IntentExtra extra : extras) {
            intent.putExtra(extra.key, extra.value);
        }
        from.startActivity(intent);
    }
}
