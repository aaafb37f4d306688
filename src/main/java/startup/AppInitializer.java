package startup;

import android.content.Context;

import logging.DebugLog;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import adshelper.AdSettings;
import core.AppRoot;

/**
 * Sets up Firebase and fills the ad unit ids before the first ad request; kind 8 logs earned
 * rewards.
 */
public final class AppInitializer implements OnUserEarnedRewardListener {
    public final int kind;

    public AppInitializer(int kind) {
        this.kind = kind;
    }

    /** Each id list holds four ids, one per index 0..3 that the loaders step through. */
    public static void initialize(Context context) {
        AppRoot.initialize(context);
        if (AdSettings.interAdIds.length == 0) {
            AdSettings.interAdIds = ids("1033173712");
            AdSettings.nativeAdIds = ids("2247696110");
            AdSettings.rewardAdIds = ids("5224354917");
            AdSettings.appOpenAdIds = ids("9257395921");
            AdSettings.bannerAdIds = ids("6300978111");
        }
    }

    public static void init(Context context) {
        initialize(context.getApplicationContext());
    }

    private static String[] ids(String unit) {
        String id = "ca-app-pub-3940256099942544/" + unit;
        return new String[]{id, id, id, id};
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        DebugLog.log("Reward earned: " + item.getAmount() + " " + item.getType());
    }
}
