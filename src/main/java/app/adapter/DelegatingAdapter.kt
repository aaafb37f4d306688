/*
 * A single adapter class stands in for several callback interfaces. `kind` picks the behaviour of
 * members that share one body, and `target` holds the object each callback acts on. The ad close
 * and ad show-failure callbacks both start a download on a `DownloadFragment` target. The event
 * and open calls either move a `SplashActivity` on or launch `VideoPlayActivity` for a
 * `VideoCropActivity`'s video. The billing callbacks query four subscription products after a
 * successful connection and, on disconnect, reconnect with a new kind 17 adapter that wraps the
 * same `Subscriptions`.
 */
package app.adapter

import adshelper.RewardCallback

import android.content.Intent

import app.download.DownloadFragment

import billing.ConnectionListener

import billingapi.ProductQueryBuilder

import checks.ArrayChecks

import collect.FixedList

import com.elbedex.tiktok.nowatermark.activities.SplashActivity
import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions
import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity

import launch.ActivityHolder

import listeners.ProductDetailsListener

import provider.ProductBuilder

import query.ProductQuery

import results.BillingResponse

class DelegatingAdapter : RewardCallback, ConnectionListener {
    // selects which behaviour the members with a shared body run
    @JvmField
    val kind: Int

    /**
     * Each callback casts `target` to a different type, so a `kind` and `target` pair that do not
     * match throws `ClassCastException` only when that callback runs.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun onClosed() {
        val service = target as DownloadFragment

        // both properties are lateinit and throw while not yet set
        val lifecycle = service.lifecycleOwner
        val workManager = service.downloaderWorkManager

        service.startDownload(lifecycle, workManager)
    }

    /**
     * Failing to show the ad is handled exactly like closing it, so the download still starts.
     */
    override fun onShowFailed() {
        val service = target as DownloadFragment

        // both properties are lateinit and throw while not yet set
        val lifecycle = service.lifecycleOwner
        val workManager = service.downloaderWorkManager

        service.startDownload(lifecycle, workManager)
    }

    fun onEvent(str: String?) {
        when (kind) {
            // Kind 13 expects an `ActivityHolder` whose activity is a `SplashActivity`; every
            // other kind expects `target` to be a `VideoCropActivity`.
            13 -> {
                ((this.target as ActivityHolder).activity as SplashActivity).openNextScreen()
            }

            else -> {
                val videoCropActivity = this.target as VideoCropActivity
                // The player gets the crop screen's video path, and the fullscreen flag is passed
                // as the string "0", not as a boolean.
                videoCropActivity.activityContext.startActivity(
                    Intent(
                        videoCropActivity.activityContext, VideoPlayActivity::class.java
                    ).putExtra(
                        "videosVid2", videoCropActivity.videoPath
                    ).putExtra("isFullscreen", "0")
                )
            }
        }
    }

    /**
     * Runs the same dispatch as `onEvent`, but takes no argument.
     */
    fun openVideo() {
        when (kind) {
            13 -> {
                ((this.target as ActivityHolder).activity as SplashActivity).openNextScreen()
            }

            else -> {
                val videoCropActivity = this.target as VideoCropActivity
                videoCropActivity.activityContext.startActivity(
                    Intent(
                        videoCropActivity.activityContext, VideoPlayActivity::class.java
                    ).putExtra(
                        "videosVid2", videoCropActivity.videoPath
                    ).putExtra("isFullscreen", "0")
                )
            }
        }
    }

    override fun querySubscriptions(result: BillingResponse) {
        // Only a zero response code starts the query; any other code returns without doing
        // anything.
        if (result.responseCode == 0) { //------- check if the billing result is == 0 -------------
            val subs_instance = target as Subscriptions
            val queryBuilder = ProductQueryBuilder(0)
            val products = arrayOfNulls<Any>(4)
            val daily = ProductBuilder()
            daily.productId = "daily_1"
            daily.productType = "subs"
            products[0] = daily.build()
            val vip = ProductBuilder()
            vip.productId = "vip1"
            vip.productType = "subs"
            products[1] = vip.build()
            val monthly = ProductBuilder()
            monthly.productId = "monthly_1"
            monthly.productType = "subs"
            products[2] = monthly.build()
            val yearly = ProductBuilder()
            yearly.productId = "year_1"
            yearly.productType = "subs"
            products[3] = yearly.build()
            // All four slots must be filled before the array is wrapped as a fixed list of four
            // products.
            ArrayChecks.checkElementsNotNull(4, products)
            queryBuilder.setProductList(FixedList.of(4, products))
            val query = ProductQuery(queryBuilder)
            // The product details come back to a `ProductDetailsListener` bound to the same
            // `Subscriptions` instance.
            subs_instance.billingClient.queryProductDetails(query, ProductDetailsListener(subs_instance))
        }
    }

    override fun onDisconnected() {
        val subs_instance = target as Subscriptions
        // The new kind 17 adapter brings this `querySubscriptions` and `onDisconnected` back into
        // play, so every reconnection queries again and every drop starts another connection.
        subs_instance.billingClient.startConnection(DelegatingAdapter(17, subs_instance))
    }
}
