/*
 * Adapts one wrapped object at a time to many callback and factory interfaces. Each method casts
 * target to the type it needs, so a call whose cast does not fit the target throws
 * ClassCastException. The secondary constructors build the target: a pool of ten for kind 12, a
 * big-endian byte view for kind 6, and a ContentInfo builder for kind 13. Companion factories add
 * accessibility collection items as kind 14 and consent values as kind 26. The flag, extras and
 * link-URI setters change the same builder that build later turns into a payload, so they only
 * take effect if called before it.
 */
package app.wrapper

import loader.AssetFetcherProvider
import loader.AssetOrResourceLoader
import loader.ContentUriLoader
import loader.DataLoader
import loader.LoaderProvider
import loader.LoaderRegistry
import loader.UriFetcherProvider

import adshelper.AdCloseListener
import adshelper.AdResultListener
import adshelper.AdShowListener
import adshelper.BannerAdListener

import app.adapter.WebViewFactory

import android.app.Application
import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView

import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.SplashActivity
import com.elbedex.tiktok.nowatermark.activities.ThankYouActivity
import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.internal.ads.W2_2
import com.google.android.gms.internal.ads.X2_2
import com.google.android.gms.internal.ads.he
import com.google.android.material.sidesheet.SideSheetBehavior

import provider.ApplicationInstance
import provider.InstanceFactory
import provider.InstanceSource
import provider.Link
import provider.LinkedInstance

import screen.ScreenState

import anim.BaseAnimation
import anim.PathAnimation
import anim.PointAnimation

import appcompat.DelegateImpl

import measurement.ConsentCodes
import measurement.ConsentValue
import measurement.MeasurementHost
import measurement.UploadCallback
import measurement.UploadService

import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import animatable.AnimatableSource
import app.download.DownloadFragment
import callbacks.ActivityCallbacks
import compat.ContentInfoHelper
import content.ContentBuilder
import content.ContentPayload
import helpers.AdsHelper
import keyframes.KeyframeEntry
import lottie.TaggedWrapper
import lottie.ValueHolder
import menu.MenuCallback
import menu.MenuModel
import pool.ObjectPool
import progress.ProgressInfo
import tasks.SignInResultRunnable
import views.ViewCallback

/**
 * Multi-role adapter: [kind] selects the role, [target] holds the wrapped object.
 */
class TypedWrapper(val kind: Int, var target: Any?) : W2_2, LoaderProvider, AssetFetcherProvider, UriFetcherProvider, OnPaidEventListener, WebViewFactory, ContentBuilder, AdCloseListener, AdShowListener, AdResultListener, InstanceSource, InstanceFactory, MenuCallback, UploadCallback, AnimatableSource {

    // Kind 12 starts with its own pool.
    constructor(kind: Int) : this(kind, if (kind == 12) ObjectPool(10) else null)

    // Big-endian view of the first i bytes.
    constructor(i: Int, bs: ByteArray) : this(6, ByteBuffer.wrap(bs).order(ByteOrder.BIG_ENDIAN).limit(i))

    // Wraps a new ContentInfo builder for the clip.
    constructor(data: ClipData, i: Int) : this(13, ContentInfoHelper.newBuilder(data, i))

    
    /**
     * Returns the wrapped list itself, so later changes to it show through.
     */
    override fun keyframes(): List<*> = target as ArrayList<*>

    /**
     * True only when the host's name is empty and, after the readiness check, its logger is
     * loggable at level 3. Every other case returns false.
     */
    fun hasPendingDownload(): Boolean {
        (target as MeasurementHost).let { handle ->
            if (TextUtils.isEmpty(handle.name)) {
                handle.logger.let { MeasurementHost.checkReady(it); if (it.isLoggable(3)) return true }
            }
        }
        return false
    }

    /**
     * Static only for exactly one keyframe that is itself static. An empty list or one with
     * several keyframes gives false.
     */
    override fun isStatic(): Boolean = ((target as ArrayList<*>).let { it.size == 1 && (it[0] as KeyframeEntry).isStatic() })

    override fun onCloseMenu(menu: MenuModel, flag: Boolean) { (target as DelegateImpl).closeActionMenu(menu) }

    override fun build(): ContentPayload = ContentPayload(TaggedWrapper((target as ContentInfo.Builder).build()))

    /**
     * Feature names come straight from the wrapped boundary factory.
     */
    override fun supportedFeatures(): Array<String> = (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    /**
     * The WebView provider that the factory creates is wrapped by the helper's proxy for the
     * boundary interface before it is returned.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface? =
        AdsHelper.proxyFor(WebViewProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface?

    override fun setExtras(bundle: Bundle?) { ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle) }

    /**
     * Hands every upload outcome, including error, body and headers, to the upload service
     * unchanged.
     */
    override fun onUploadComplete(url: String?, code: Int, error: IOException?, bytes: ByteArray?, headers: Map<*, *>?) {
        (target as UploadService).handleUploadResult(url, code, error, bytes, headers)
    }

    override fun setLinkUri(uri: Uri?) { ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri) }

    override fun getStatics(): StaticsBoundaryInterface? =
        AdsHelper.proxyFor(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface?

    override fun buildUriFetcher(uri: Uri) = com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)

    /**
     * Forwards the open to the window callback only when one is set, yet always reports the
     * submenu as handled.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        (target as DelegateImpl).window.callback?.onMenuOpened(108, menu)
        return true
    }

    override fun buildAssetFetcher(manager: AssetManager?, path: String?) = com.bumptech.glide.load.data.j_2(manager, path, 0)

    override fun l(listener: X2_2?): Unit { (target as he).c(listener) }

    /**
     * Kind 2 builds from an asset manager. Kind 3 builds from resources backed by the registry's
     * Uri-to-InputStream loader, so it needs a non-null registry. Every other kind builds a
     * content URI loader around this wrapper.
     */
    override fun createLoader(factory: LoaderRegistry?): DataLoader? =
        when (kind) {
            2 -> AssetOrResourceLoader(target as AssetManager, 0, this)
            3 -> AssetOrResourceLoader(target as Resources, factory!!.loaderFor(Uri::class.java, InputStream::class.java))
            else -> ContentUriLoader(this)
        }

    override fun setFlags(flags: Int) { ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags) }

    /**
     * The difference between the behavior's m and l, clamped at zero. For example, m 25 and l 10
     * gives 15, while m 10 and l 25 gives 0.
     */
    fun getSideSheetMargin(): Int {
        (target as SideSheetBehavior).let { return Math.max(0, it.m - it.l) }
    }

    /**
     * Reads a short at an absolute index, in the buffer's byte order, only while the remaining
     * count minus the index is at least 2; otherwise it returns -1. With 4 bytes remaining, index
     * 2 reads a value and index 3 gives -1.
     */
    fun getShortAt(index: Int): Short {
        (target as ByteBuffer).let {
            return if (it.remaining() - index >= 2) it.getShort(index) else (-1).toShort()
        }
    }

    /**
     * A static first keyframe gives a point animation over the whole list; otherwise it is a path
     * animation. An empty list throws on the first element.
     */
    override fun createAnimation(): BaseAnimation? =
        (target as ArrayList<*>).let { if ((it[0] as KeyframeEntry).isStatic()) PointAnimation(1, it) else PathAnimation(it) }

    fun stopPlayback() { (target as ScreenState).controller.execute() }

    fun hideView(v: View?) {
        // Visibility changes only for a view that has a parent, but the callback receives 0 either
        // way.
        if (v!!.getParent() != null) { v.setVisibility(8) }
        (target as ViewCallback).onResult(0)
    }

override fun create(): Any = when (kind) {
        // Kind 20 expects a Link whose value is another Link. Any other kind expects a ValueHolder
        // whose value is the Application.
        20 -> LinkedInstance((target as Link).value as Link)
        else -> ApplicationInstance((target as ValueHolder).value as Application)
    }

    // Static factories.
    companion object {
        /**
         * Kind 14 wraps the item info from the platform's obtain, with all six arguments passed
         * through in order.
         */
        fun createCollectionItem(a: Int, b: Int, c: Int, d: Int, e: Boolean, f: Boolean)
            = TypedWrapper(14, AccessibilityNodeInfo.CollectionItemInfo.obtain(a, b, c, d, e, f))

        fun fromChar(s: String?): TypedWrapper {
            // Only a non-empty string of at most one character is looked up, by its single char.
            // Null, empty or longer input gives UNINITIALIZED.
            val value: ConsentValue = if (!TextUtils.isEmpty(s) && (s as String).length <= 1) ConsentCodes.fromCode(s[0]) else ConsentValue.UNINITIALIZED
            return TypedWrapper(26, value)
        }
    }
}
