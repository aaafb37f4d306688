/*
 * Collects unrelated callback implementations into one class that casts its untyped target to
 * whatever each method needs, with kind choosing among branches where one interface has several
 * uses. The paths cover gzip JSON log uploads over HTTP, WorkManager interrupt requests over
 * Binder, creation of a SQLite helper, transactional event-store jobs, codec support checks for
 * ExoPlayer formats, IME content commits, token extraction from a finished task, and follow-ups
 * after task completion. The methods share no state beyond the kind and target fields set at
 * construction.
 */
package app.transport

import ads.AdsDefaults
import ads.InitCompleteListener

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.work.multiprocess.RemoteListenableDelegatingWorker
import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest

import api.ApiClient

import app.adapter.DelegatingAdapter
import app.ffmpeg.CommandCallback
import app.ffmpeg.FfmpegRunner
import app.wrapper.TypedWrapper

import billingui.SubscriptionHolder

import callbacks.IndexedCallback

import cct.UploadBackend
import cct.UploadRequest

import checks.Checks

import codec.CodecInfo
import codec.CodecScorer
import codec.DecoderQueryFailure

import logging.DebugLog
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.PermissionActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.SplashActivity
import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions
import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity
import com.google.android.exoplayer2.Format
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.TC
import com.google.android.gms.internal.ads.r1_2
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

import components.ValueProvider

import configdata.ConfigFetcher
import configdata.ConfigSnapshot
import configdata.FetchResult

import configsettings.SettingsBuilder

import content.BasicPayloadBuilder
import content.PayloadBuilder
import content.ReceiveContentHelper

import core.AppRoot

import encoding.EncodeFailure

import eventstore.SqlEventStore
import eventstore.StoreQuery

import executors.DirectRunner

import firebase.ConfigSteps
import firebase.PendingIntentTask
import firebase.WakeIntents

import holders.ApiRequest
import holders.IndexedHolder
import holders.MetricsBuilder

import input.ContentInfoHolder

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import json.EncoderConfig
import json.JsonEncoderContext

import lookup.CursorStep
import lookup.InstanceSource

import metrics.ClientMetricsReport
import metrics.DropReason

import navigation.AppNavigation

import net.Connectivity

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import parcel.ParcelBytes

import payload.UploadResponse

import prefs.AppPrefs

import purchases.PurchasesListener

import remote.RemoteCall
import remote.RemoteCallback
import remote.WorkerService
import remote.WorkerServiceProxy

import remoteconfig.ActivateStep
import remoteconfig.ConfigRegistry

import results.ResultStatus

import routing.Destination

import schema.HelperCallback

import services.ConsentStatus

import snack.Snack

import splash.SplashAction

import sqlite.HelperConfig
import sqlite.HelperFactory
import sqlite.OpenHelper

import sqliteframework.FrameworkHelper

import sync.GuardedWork

import tasks.CompletionEntry
import tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskFailedException
import tasks.TaskSuccessContinuation
import tasks.TaskThreads

import widget.ContentView

import work.IndexedCallable

/**
 * Shared callback object; [kind] selects the behaviour where one interface serves several callers.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
): GuardedWork, HelperFactory, PermissionRequestErrorListener, CodecScorer, RemoteCall, PurchasesListener,
    ValueProvider, CommandCallback, TaskContinuation, TaskCompleteListener, TaskSuccessContinuation {

    /**
     * Posts one upload request and returns an r1_2 built from a status code, an optional redirect
     * URL and a next-request delay in milliseconds. Connection failures map to 500, and encoding
     * or write failures map to 400, without throwing. Reading the response can still throw
     * IOException.
     */
    @Throws(IOException::class)
    fun sendRequest(request: Any?): r1_2 {
        val uploadRequest = request as UploadRequest
        val backend = target as UploadBackend
        val url = uploadRequest.url
        val tag = Toolkit.logTag("CctTransportBackend")
        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = uploadRequest.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, and the read timeout comes from the backend.
        // Automatic redirects are turned off, so 301, 302 and 307 reach the caller with their
        // Location.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body is declared as gzip-compressed JSON, and a gzip reply is requested. The read
        // path decompresses the reply only when the server actually sets gzip.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = uploadRequest.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The JSON encoder writes through a buffered writer into a gzip stream over the
            // connection. The use blocks close gzip before the connection stream, so the gzip
            // trailer gets written.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val body = uploadRequest.body
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.target as EncoderConfig
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    context.add(body)
                    context.finish()
                    // The flush is needed because BufferedWriter keeps data until it is flushed,
                    // and closing the gzip stream does not flush the writer.
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            Toolkit.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return r1_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Toolkit.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return r1_2(500, null, 0L)
        } catch (e: EncodeFailure) {
            // A failure while encoding the body is reported as 400 instead of being thrown.
            Toolkit.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return r1_2(400, null, 0L)
        } catch (e: IOException) {
            Toolkit.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return r1_2(400, null, 0L)
        }
        val responseCode = connection.getResponseCode()
        val statusTag = Toolkit.logTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Toolkit.logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        Toolkit.logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // For a redirect, the Location header becomes the result's URL with a zero delay; the new
        // location is not requested here.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return r1_2(responseCode, URL(location), 0L)
        }
        // Any other non-200 status is returned as it is, with no URL and a zero delay, and the
        // body is left unread.
        if (responseCode != 200) {
            return r1_2(responseCode, null, 0L)
        }
        connection.getInputStream().use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // On 200, the body is parsed as an upload response, and only its nextRequestMillis
                // is kept.
                val nextRequestMillis = UploadResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                return r1_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Ignores the source and always returns the stored target.
     */
    override fun provide(source: InstanceSource): Any? {
        return target
    }

    @Throws(RemoteException::class)
    override fun sendInterruptRequest(service: IInterface, callback: RemoteCallback) {
        val workerService = service as WorkerService
        val worker = target as RemoteListenableDelegatingWorker
        // The request is built from worker.f.a as a string plus the worker's stop reason, then
        // marshalled into bytes.
        val workerId = worker.f.a.toString()
        val stopReason = worker.stopReason
        val bytes = ParcelBytes.marshall(ParcelableInterruptRequest(workerId, stopReason))
        val proxy = workerService as WorkerServiceProxy
        val obtain = Parcel.obtain()
        try {
            // The write order must match what the receiving side reads: interface token first,
            // then the request bytes, then the callback binder.
            obtain.writeInterfaceToken(WorkerService.DESCRIPTOR)
            obtain.writeByteArray(bytes)
            obtain.writeStrongInterface(callback)
            // Code 2 with flag 1 (IBinder.FLAG_ONEWAY) returns without waiting, so no reply parcel
            // is passed. The parcel is recycled in finally even if transact throws.
            proxy.binder.transact(2, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
    }

    /**
     * A null or empty database name throws IllegalArgumentException before any helper is built.
     */
    override fun createDatabase(configuration: HelperConfig): OpenHelper {
        val context = target as Context
        val callback = configuration.callback as HelperCallback
        val name = configuration.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkHelper(context, name, callback, true, true)
    }

    /**
     * Runs one event-store job chosen by kind, each in its own transaction that commits only if
     * setTransactionSuccessful runs before endTransaction. Kind 0 reads dropped-event counts into
     * a metrics report, 1 deletes events past the max age, 2 clears dropped counts and stamps the
     * upload time, and any other kind reschedules stored destinations.
     */
    override fun execute(): Any? {
        return when (kind) {
            0 -> {
                val store = target as SqlEventStore
                // touched for its static initialisation
                ClientMetricsReport.version
                // The builder starts with no window or global state, an empty source list and an
                // empty namespace. It is passed, with an empty map, to the cursor step that reads
                // the dropped rows.
                val builder = MetricsBuilder()
                builder.window = null
                builder.sources = ArrayList()
                builder.global = null
                builder.namespace = ""
                val database = store.getDatabase()
                database.beginTransaction()
                val metrics: ClientMetricsReport
                try {
                    metrics = SqlEventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf()
                        ),
                        CursorStep(store, HashMap(), builder, 3)
                    ) as ClientMetricsReport
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            1 -> {
                val store = target as SqlEventStore
                // The cutoff is now minus the configured max age. With now at 10,000,000 ms and a
                // max age of 7,000,000 ms, events stamped before 3,000,000 are removed.
                val cutoff = store.clock.now() - store.config.maxAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // Counts are recorded per transport name as MESSAGE_TOO_OLD before the delete
                    // runs. Both queries use the same args, so they cover the same rows.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Returns the number of rows deleted.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                deleted
            }
            2 -> {
                val store = (target as MetricsUploader).store as SqlEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and writing the current time as the last upload
                    // happen in one transaction, so neither change is kept without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                val startup = target as StartupScheduler
                @Suppress("UNCHECKED_CAST")
                val destinations = (startup.store as SqlEventStore).inTransaction(StoreQuery(0.toByte(), 0)) as Iterable<Destination>
                for (destination in destinations) {
                    startup.scheduler.schedule(destination, 1, false)
                }
                null
            }
        }
    }

    /**
     * Scores a decoder for the target format: 1 if supported, 0 if not, and -1 when the support
     * query itself fails.
     */
    override fun canHandle(codec: Any?): Int {
        val format = target as Format
        val codecInfo = codec as CodecInfo
        return try {
            if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (exception: DecoderQueryFailure) {
            -1
        }
    }

    /**
     * Ignores the incoming result and continues with an already completed task that holds the
     * target fetch result.
     */
    override fun continueOnSuccess(result: Any?): PendingTask {
        return Toolkit.completed(target as FetchResult)
    }

    /**
     * Returns true only when the receiving view consumes the payload, which dispatch signals by
     * returning null. On API 25 and above with flag bit 1 set, read permission is requested first.
     * If that throws, nothing is inserted and false is returned.
     */
    fun onCommitContent(content: DelegatingAdapter, flags: Int, opts: Bundle?): Boolean {
        var bundle: Bundle? = opts
        val sdk = Build.VERSION.SDK_INT
        var handled = false
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (content.target as ContentInfoHolder).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return handled
            }
            // The bundle is copied rather than changed, so the caller's opts stay untouched. The
            // copy carries the input content info under the androidx extra key.
            val parcelable = (content.target as ContentInfoHolder).unwrap() as Parcelable
            if (bundle == null) {
                bundle = Bundle()
            } else {
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val w = content.target as ContentInfoHolder
        val data = ClipData(w.description, ClipData.Item(w.getContentUri()))
        // API 31 and above uses the typed wrapper, and older versions use the basic builder. Both
        // receive the clip with source 2, which ContentInfoCompat names SOURCE_INPUT_METHOD.
        val builder: PayloadBuilder = if (sdk >= 31) {
            TypedWrapper(data, 2)
        } else {
            BasicPayloadBuilder().apply {
                this.clip = data
                this.source = 2
            }
        }

        builder.setLinkUri(
            w.getLinkUri()
        )
        builder.setExtras(bundle)
        val payload = builder.build()
        if (ReceiveContentHelper.dispatch(target as ContentView, payload) == null) {
            handled = true
        }
        return handled
    }

    @Throws(IOException::class)
    override fun getToken(task: PendingTask): Any? {
        val result = synchronized(task.lock) {
            Checks.require("Task is not yet complete", task.complete)
            if (task.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            if (task.failure is IOException) {
                throw task.failure as IOException
            }
            val failure = task.failure
            if (failure != null) {
                throw TaskFailedException(failure)
            }
            task.result
        }
        // A null bundle means no answer and is reported as SERVICE_NOT_AVAILABLE.
        val bundle = result as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // The token is registration_id, or unregistered if that is missing. If neither is present,
        // error RST becomes INSTANCE_ID_RESET and any other error text is thrown as it is. A
        // bundle with no error is logged with a stack trace and treated as SERVICE_NOT_AVAILABLE.
        var token = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    /**
     * Runs on completion whether the task succeeded or not. Kind 17 completes the wake intent, 18
     * sets a null result on the pending intent task, and any other kind cancels the scheduled
     * future without interrupting it.
     */
    override fun onComplete(task: PendingTask) {
        when (kind) {
            17 -> WakeIntents.complete(target as Intent)
            18 -> (target as PendingIntentTask).completion.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

}
