/*
 * One adapter class implements many unrelated listener and factory interfaces, and each instance
 * uses only the members that fit what it was built with. Constructors set `kind` and store in
 * `target` the object the callbacks act on, often wrapping the argument first. Consent members
 * read and write an `EnumMap` from purpose to source, and turn it into and out of a string made of
 * a version digit followed by one code per purpose. Other members pass work on to `target`:
 * closing a drawer, ending an animator, applying insets, copying a stream into a file with a
 * pooled buffer, handling session web messages, and building helpers, lists and loaders.
 */
package app.adapter

import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceIdLoader

import callbacks.ScreenCallback
import callbacks.SetupCallback

import insets.Insets
import insets.InsetsListener

import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.work.impl.WorkDatabase

import com.elbedex.tiktok.nowatermark.activities.SplashActivity
import com.elbedex.tiktok.nowatermark.activities.VideoPlayActivity
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions
import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity
import com.google.android.gms.ads.nonagon.signalgeneration.zzbd
import com.google.android.gms.internal.ads.Ay
import com.google.android.gms.internal.ads.Cu
import com.google.android.gms.internal.ads.Dd
import com.google.android.gms.internal.ads.Ex
import com.google.android.gms.internal.ads.Nj
import com.google.android.gms.internal.ads.rt
import com.google.android.gms.internal.ads.vt
import com.google.android.gms.internal.ads.ys

import provider.Checks
import provider.Helper
import provider.HelperDefaults
import provider.HelperProvider
import provider.ProductBuilder

import measurement.ConsentPurpose
import measurement.ConsentSource
import measurement.MeasurementService
import measurement.NetworkCallback

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList

import view.ViewAction
import view.ViewListener

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import accessibility.ViewCommand
import billing.ConnectionListener
import boundary.BoundaryCasts
import collect.FixedList
import compat.LegacyContentInfo
import config.AppSettings
import content.PlatformContentInfo
import download.DownloadScreen
import drawer.DrawerPanel
import encoding.DataEncoder
import encoding.EncodeOptions
import events.EventTarget
import holder.TargetHolder
import launch.ActivityHolder
import layout.InsetsPadding
import listeners.ProductDetailsListener
import message.Payload
import os.CancelListener
import pool.BufferPool
import query.ProductQuery
import registry.Container
import registry.ListFactory
import registry.ProductQueryBuilder
import source.ValueSource
import storage.ContextStore
import tasks.TaskListener
import text.TextViewHelper
import util.ListUtils

class DelegatingAdapter : WebMessageListenerBoundaryInterface, ValueSource, LoaderFactory, DataEncoder, Ex,
    InsetsListener, ConnectionListener, ScreenCallback, ViewCommand, SetupCallback, TaskListener, HelperProvider,
    CancelListener, ViewListener, NetworkCallback, ListFactory, ViewAction {
    // selects which behaviour the members with a shared body run
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * A list argument always becomes kind 27, which is the list that `buildList` later copies.
     */
    constructor(list: List<*>?) {
        this.kind = 27
        this.target = list
    }

    /**
     * The holder's current target is stored directly, so assigning a new target to the holder
     * afterwards does not reach this adapter.
     */
    constructor(holder: TargetHolder) {
        this.kind = 11
        this.target = holder.target as EventTarget?
    }

    /**
     * Kind 29 gets an empty `CopyOnWriteArrayList`; every other kind gets an empty consent
     * `EnumMap`, which is the shape the consent members and `toString` cast `target` to.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.target = if (kind == 29) CopyOnWriteArrayList<Any?>() else EnumMap<ConsentPurpose?, ConsentSource?>(
            ConsentPurpose::class.java
        )
    }

    /**
     * The entries are copied into a fresh `EnumMap`, so later changes to the argument do not
     * affect this kind 23 adapter.
     */
    constructor(enumMap: EnumMap<ConsentPurpose?, ConsentSource?>) : this(
        23, EnumMap<ConsentPurpose?, ConsentSource?>(
            ConsentPurpose::class.java
        ).apply {
            putAll(enumMap)
        })

    /**
     * The context is wrapped in a `ContextStore` and stored under kind 2.
     */
    constructor(context: Context?) : this(2, ContextStore(context, 0))

    constructor(workDatabase: WorkDatabase) {
        this.kind = 14
        this.target = workDatabase
    }

    constructor(organizerEnum: TextView?) {
        this.kind = 19
        this.target = TextViewHelper(organizerEnum)
    }

    /**
     * On API level 25 and above the content is wrapped in `PlatformContentInfo`; below that it
     * uses `LegacyContentInfo`.
     */
    constructor(uri: Uri?, clipDescription: ClipDescription?, icon: Uri?) {
        this.kind = 12
        this.target = if (Build.VERSION.SDK_INT >= 25) PlatformContentInfo(
            uri, clipDescription, icon
        ) else LegacyContentInfo(uri, clipDescription, icon, 7, false)
    }

    /**
     * The flag is not used, and `target` starts as null, so every member that casts `target` needs
     * it assigned first.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = null
    }

    /**
     * Holding the target's monitor while passing it the wrapped result keeps this call from
     * interleaving with `p` on the same target; a null `target` fails at the `!!`.
     */
    override fun b(result: Any?) {
        val callback = target as Nj?
        val signals = result as zzbd?
        synchronized(callback!!) { callback.N0(Cu(17, signals)) }
    }

    companion object {
        @JvmStatic
        fun fromConsentString(consentString: String): DelegatingAdapter {
            val searchConsent = consentString
            val defaultEnumMap: EnumMap<ConsentPurpose?, ConsentSource?> =
                EnumMap<ConsentPurpose?, ConsentSource?>(ConsentPurpose::class.java)
            // The version character must be '1', or an empty kind 23 adapter is returned. With
            // three purposes, a string such as "1" followed by three code characters gives one
            // entry per purpose, in enum declaration order.
            if (((searchConsent.length >= ConsentPurpose.values().size) && (searchConsent[0] == '1'))) {
                // skip the first index as it's the version,
                // the purposes start at the second part (index == 1)
                var index = 1
                for (purpose in ConsentPurpose.values()) {
                    val consentValue = searchConsent[index]
                    var foundConsent: ConsentSource? = null
                    val possibleConsent = ConsentSource.values()
                    // Each character is matched by a linear search over the sources, and the first
                    // source whose code equals it is used.
                    for (consent in possibleConsent) {
                        if (consent.code == consentValue) {
                            foundConsent = consent
                            break
                        }
                    }
                    // an unknown character falls back to not set
                    defaultEnumMap.put(purpose, foundConsent ?: ConsentSource.UNSET)
                    index++
                }
                return DelegatingAdapter(defaultEnumMap)
            }
            return DelegatingAdapter(23)
        }
    }

    override fun toString(): String {
        // The leading "1" is the version digit that `fromConsentString` requires, and absent
        // entries are written as the UNSET code, so a kind 23 adapter's string parses back into
        // the same map.
        var consentDebugString = "1"
        when (this.kind) {
            23 -> {
                for (current in ConsentPurpose.values()) {
                    var currentTypeConsent = (target as EnumMap<ConsentPurpose?, ConsentSource?>)[current]
                    if (currentTypeConsent == null) {
                        currentTypeConsent = ConsentSource.UNSET
                    }
                    consentDebugString = "$consentDebugString${currentTypeConsent.code}"
                }
                return consentDebugString
            }
            else -> return super.toString()
        }
    }

    fun setConsent(purpose: ConsentPurpose?, consentState: Int) {
        // States map to sources as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
        // INITIALIZATION, and anything else to UNSET. For example, `setConsent(p, 5)` records
        // UNSET for p.
        val consent = when (consentState) {
            -0x1E -> ConsentSource.TCF
            -0x14 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentPurpose?, ConsentSource?>)[purpose] = consent
    }

    fun putConsent(purpose: ConsentPurpose?, source: ConsentSource?) {
        (target as EnumMap<ConsentPurpose?, ConsentSource?>?)!!.put(purpose, source)
    }

    override fun trackView(view: View): Boolean {
        val drawer = target as DrawerPanel
        // When the view is not open or its lock mode is 2, this returns false and does not close,
        // so the caller sees the event as not handled.
        if (!DrawerPanel.isOpen(view) || drawer.getLockMode(view) == 2) {
            return false
        }
        drawer.close(view)
        return true
    }

    override fun onDataFailed(
        name: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as MeasurementService?)!!.onNetworkResult(name, status, error, body, headers)
    }

    override fun onCancel() {
        (target as Animator).end()
    }

    override fun get(): Any? {
        return target
    }

    /**
     * Only the left, top and right insets are copied into the padding target before `update`; the
     * insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View?, windowInsets: Insets): Insets? {
        val ime_adapter = target as InsetsPadding?
        val state = windowInsets.insetLeft()

        ime_adapter!!.left = state
        ime_adapter.top = windowInsets.insetTop()
        ime_adapter.right = windowInsets.insetRight()
        ime_adapter.update()

        return windowInsets
    }

    /**
     * `target` is copied into a new list before wrapping, so the returned value does not share the
     * stored list.
     */
    override fun buildList(container: Container?): Any? {
        val purchasesResult: MutableList<Any?> = ArrayList()
        purchasesResult.addAll(target as List<*>)
        return ListUtils.wrap(purchasesResult)
    }

    /**
     * These two names are the features this listener reports it supports.
     */
    override fun getSupportedFeatures(): Array<String?> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    override fun p(error: Throwable?) {
        val callback = target as Nj?
        synchronized(callback!!) { callback.N0(Ay(error!!.message, 5)) }
    }

    override fun onPostMessage(
        view: WebView?,
        message: InvocationHandler?,// org.chromium.support_lib_boundary.WebMessageBoundaryInterface
        uri: Uri?,
        isMainFrame: Boolean,
        invocationHandler: InvocationHandler?// org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
    ) {
        val webMessage = BoundaryCasts.castTo(
            WebMessageBoundaryInterface::class.java, message
        ) as WebMessageBoundaryInterface
        val ports = webMessage.getPorts()
        // Each incoming port handler is wrapped in a kind 8 `TargetHolder` at the same index as in
        // the original array.
        val createdPorts = arrayOfNulls<TargetHolder>(ports!!.size)
        for (i in ports.indices) {
            val portHandler = ports[i]
            val createdPort = TargetHolder(8, false)
            createdPort.target = BoundaryCasts.castTo(
                WebMessagePortBoundaryInterface::class.java, portHandler
            ) as WebMessagePortBoundaryInterface?
            createdPorts[i] = createdPort
        }
        val messagePayload: Payload?
        if (WebViewFeature.MESSAGE_PAYLOAD.isSupported()) {
            val messagePayloadBoundaryInterface: WebMessagePayloadBoundaryInterface? =
                BoundaryCasts.castTo(
                    WebMessagePayloadBoundaryInterface::class.java, webMessage.getMessagePayload()
                ) as WebMessagePayloadBoundaryInterface?
            when (messagePayloadBoundaryInterface!!.getType()) {
                0 -> messagePayload =
                    Payload(messagePayloadBoundaryInterface.asString) // type 0 = String
                1 -> messagePayload =
                    Payload(messagePayloadBoundaryInterface.asArrayBuffer) // type 1 = ArrayBuffer
                else -> messagePayload = null
            }
        } else {
            messagePayload =
                Payload(webMessage.getData()) // without payload support the data is a String
        }
        if (messagePayload != null) {
            val replyProxyBoundary: IsomorphicObjectBoundaryInterface = BoundaryCasts.castTo(
                JsReplyProxyBoundaryInterface::class.java, invocationHandler
            ) as JsReplyProxyBoundaryInterface
            val replyProxy: ReplyProxy =
                replyProxyBoundary.getOrCreatePeer(ReplyProxyCreator(0, replyProxyBoundary)) as ReplyProxy
            // Only string payloads are accepted past this point; an `ArrayBuffer` payload throws
            // `IllegalStateException`.
            val sessionService: vt? = target as vt?
            if (messagePayload.type != 0) { // string
                throw IllegalStateException(
                    "Wrong data accessor type detected. " + ((if (messagePayload.type != 0) if (messagePayload.type != 1) "Unknown" else "ArrayBuffer" else "String") + " expected, but got " + "String")
                )
            }
            var str: String? = messagePayload.data
            // The message must be JSON with "method" and "data.adSessionId". For
            // {"method":"finishSession","data":{"adSessionId":"a"}}, the entry stored under "a"
            // has `a()` called and is then removed. "startSession" passes the id to `Dd.k`, and
            // any other method is ignored.
            try {
                val jSONObject = JSONObject(str)
                val string = jSONObject.getString("method")
                str = jSONObject.getJSONObject("data").getString("adSessionId")
                val equals = string == ("startSession")
                val sessionHolder = sessionService!!.i as Dd?
                if (equals) {
                    Dd.k(sessionHolder, str)
                    return
                } else if (string != "finishSession") {
                    return
                } else {
                    val sessions = sessionHolder!!.y as HashMap<String?, Any?>
                    val session: rt? = sessions.get(str) as rt?
                    if (session != null) {
                        session.a()
                        (sessionHolder.y as HashMap<String?, Any?>).remove(str)
                    }
                    return
                }
            } catch (e: JSONException) {
                ys.q("Error parsing JS message in JavaScriptSessionService.", e)
                return
            }
        }
    }

    /**
     * The input stream is copied into the file in 65536-byte chunks using a buffer borrowed from
     * the pool. The result is true only when the whole stream was written and the first close
     * succeeded.
     */
    override fun encode(input: Any?, data: File?, options: EncodeOptions?): Boolean {
        val inputStream = input as InputStream?
        val bufferPool = target as BufferPool?
        val buffer = bufferPool!!.get(65536, ByteArray::class.java) as ByteArray?
        var encoded = false
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(data)
            while (true) {
                val read = inputStream!!.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // Closing inside the try means a failed close counts as failure; the second close only
            // swallows errors from closing again.
            fileOutputStream.close()
            encoded = true
            try {
                fileOutputStream.close()
            } catch (ignored: IOException) {
            }
        } catch (e: IOException) {
            // An `IOException` is logged only when debug logging is enabled for the tag, and the
            // method returns false after the buffer goes back to the pool.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
        } catch (error: Throwable) {
            // Any other error closes the stream, returns the buffer to the pool and is rethrown,
            // so the pool gets its buffer back on every path.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            bufferPool.put(buffer)
            throw error
        }
        bufferPool.put(buffer)
        return encoded
    }

    /**
     * The default config is checked for null before a `Helper` is built from it and from the
     * settings held in `target`.
     */
    override fun createHelper(): Any? {
        val config = HelperDefaults.CONFIG
        Checks.checkNotNull(config)
        return Helper(target as AppSettings?, config)
    }

    /**
     * Resource ids are loaded through the registry's `Uri`-to-`AssetFileDescriptor` loader, with
     * `target` used as the `Resources`.
     */
    override fun build(registry: LoaderRegistry?): Loader? {
        val e = registry!!.build(
            Uri::class.java,
            AssetFileDescriptor::class.java
        )
        return ResourceIdLoader(target as Resources, e)
    }
}
