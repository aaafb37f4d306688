/*
 * Routes ad, download and ffmpeg progress callbacks to the object held in target, and each method
 * casts target to the type it needs. So kind and target must match, or the cast throws
 * ClassCastException. A splash ad that fails to load or show moves the splash screen on. A
 * rewarded ad that closes or fails to show starts the DownloadFragment's download. Paid banner
 * events are logged with the ad unit and mediation adapter, and progress updates become a
 * percentage handed to the crop activity's UI thread.
 */
package app.wrapper

import logging.DebugLog
import adshelper.AdResultListener
import adshelper.InterstitialCallback
import adshelper.RewardCallback
import android.content.Intent
import app.download.DownloadFragment
import callbacks.ActivityCallbacks
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.ThankYouActivity
import adshelper.BannerAdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import ads.AdsHelper
import android.util.Log
import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity
import ffmpeg.StatisticsCallback
import java.math.BigDecimal
import java.math.RoundingMode
import progress.ProgressInfo
import tasks.SignInResultRunnable
import com.elbedex.tiktok.nowatermark.activities.SplashActivity

/**
 * Multi-role adapter: [kind] selects the role, [target] holds the wrapped object.
 */
class TypedWrapper(val kind: Int, var target: Any?) : OnPaidEventListener, AdResultListener, RewardCallback, InterstitialCallback, StatisticsCallback {

    override fun onLoadFailed() {
        DebugLog.log("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed")
        (target as SplashActivity).openNextScreen()
    }

    override fun onShowFailed() {
        // Kind 16 is the splash path. Any other kind treats target as the DownloadFragment, starts
        // the download with its lifecycle owner and work manager, and returns before reaching the
        // splash code.
        if (kind != 16) {
            (target as DownloadFragment).let { host ->
                host.startDownload(host.lifecycleOwner, host.downloaderWorkManager)
            }
            return
        }
        DebugLog.log("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed")
        (target as SplashActivity).openNextScreen()
    }

    override fun onPaidEvent(value: AdValue) {
        DebugLog.log("OnPaidEvent banner:" + value.valueMicros)
        (target as BannerAdListener).let {
            // The mediation adapter class name is read from the banner's response info, which must
            // be present when this event fires.
            AdsHelper.logPaidEvent(it.activity, value, it.adView.adUnitId, it.adView.responseInfo!!.mediationAdapterClassName)
        }
    }

    /**
     * Closing the rewarded ad, or its failing to show, starts the download.
     */
    override fun onClosed() {
        (target as DownloadFragment).let { host ->
            host.startDownload(host.lifecycleOwner, host.downloaderWorkManager)
        }
    }

    /**
     * Opens the thank-you screen first, then finishes the main activity that launched it.
     */
    override fun onFinished() {
        (target as ActivityCallbacks).let {
            (it.holder.mainActivity as MainActivityYouAreHereAndIamAnd).startActivity(Intent((it.holder.mainActivity as MainActivityYouAreHereAndIamAnd), ThankYouActivity::class.java))
            (it.holder.mainActivity as MainActivityYouAreHereAndIamAnd).finish()
        }
    }

    override fun onFailed(message: String?) = ((target as ActivityCallbacks).holder.mainActivity as MainActivityYouAreHereAndIamAnd).finish()

    override fun updateProgress(progress: ProgressInfo?) {
        if (progress == null) return
        val completed = progress.processed
        // Null updates and updates before any frame is processed are dropped, so a zero percentage
        // is never logged or posted.
        if (completed <= 0) return
        // processed * 100 / total, with scale 0, rounded half-up: 1 of 3 gives 33, 2 of 3 gives
        // 67. A zero total throws ArithmeticException.
        val percentage = BigDecimal(completed).multiply(BigDecimal(100)).divide(BigDecimal((target as VideoCropActivity).progressTotal), 0, RoundingMode.HALF_UP).toString()
        Log.e("TAG", "completePercentage: $percentage")
        (target as VideoCropActivity).runOnUiThread(SignInResultRunnable(this, percentage, 24, false))
    }
}
