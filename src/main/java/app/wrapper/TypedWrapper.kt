package app.wrapper

import adshelper.AdResultListener
import adshelper.BannerAdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import ads.AdsHelper
import com.elbedex.tiktok.nowatermark.activities.SplashActivity

/**
 * Multi-role adapter: [kind] selects the role, [target] holds the wrapped object.
 */
class TypedWrapper(val kind: Int, var target: Any?) : OnPaidEventListener, AdResultListener {

    /**
     * Both ad failure paths log and continue, so the splash moves on without an ad.
     */
    override fun onLoadFailed() {
        com.bumptech.glide.e_2.f("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed")
        (target as SplashActivity).openNextScreen()
    }

    override fun onShowFailed() {
        com.bumptech.glide.e_2.f("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed")
        (target as SplashActivity).openNextScreen()
    }

    override fun onPaidEvent(value: AdValue) {
        com.bumptech.glide.e_2.f("OnPaidEvent banner:" + value.valueMicros)
        (target as BannerAdListener).let {
            // Throws NullPointerException when the ad view has no response info.
            AdsHelper.logPaidEvent(it.activity, value, it.adView.adUnitId, it.adView.responseInfo!!.mediationAdapterClassName)
        }
    }
}
