/*
 * Routes several unrelated callbacks through one class whose untyped target each method casts to
 * the object it serves, with kind choosing the branch where one interface has two callers. When an
 * ffmpeg command finishes, the crop screen's progress views are reset, and then a horizontal-flip
 * pass starts, the output goes on to the next step, or the crop completes. After consent
 * gathering, the splash path prepares ad preferences and progress views. When online, it loads
 * remote config defaults from XML, chains fetch and activate tasks, and attaches a listener
 * holding the API request; when offline, it continues into the app at once.
 */
package app.transport

import com.elbedex.tiktok.nowatermark.R
import ads.AdsDefaults
import ads.AdsHelper
import adshelper.InitListener

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import android.widget.Toast

import api.ApiClient

import callbacks.IndexedCallback

import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity
import strings.StringBuilders
import com.elbedex.tiktok.nowatermark.activities.PermissionActivityYouAreHereAndIamAnd
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

import ffmpeg.CommandCallback
import ffmpeg.FfmpegRunner

import java.io.File

import billingui.SubscriptionHolder

import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity
import com.elbedex.tiktok.nowatermark.inappbilling.Subscriptions
import com.google.android.material.snackbar.Snackbar

import logging.DebugLog
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.SplashActivity
import com.google.android.gms.ads.MobileAds

import configdata.ConfigFetcher
import configdata.ConfigSnapshot

import configsettings.SettingsBuilder

import core.AdsCore
import core.AppRoot

import executors.DirectRunner

import firebase.ConfigSteps

import holders.ApiRequest
import holders.IndexedHolder

import purchases.PurchasesQueryListener

import results.BillingResponse

import java.io.IOException

import navigation.AppNavigation

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import prefs.ListUtils

import remoteconfig.ActivateStep
import remoteconfig.ConfigRegistry

import results.ResultStatus

import splash.SplashAction

import tasks.CompletionEntry
import tasks.TaskThreads

import work.IndexedCallable

/**
 * Shared callback object; [kind] selects the behaviour where one interface serves several callers.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : PurchasesQueryListener, CommandCallback, PermissionRequestErrorListener {

    /**
     * Target must be a VideoCropActivity. Return code 0 is handled as success; any other code only
     * shows a toast and logs.
     */
    override fun onCommandFinished(returnCode: Int) {
        val activity = target as VideoCropActivity
        if (returnCode == 0) {
            DebugLog.log("failed returnCode RETURN_CODE_SUCCESS : $returnCode")
            // Both buttons are re-enabled and progress is reset to 0 and "0%", so the views start
            // clean for whichever follow-up runs next.
            activity.primaryButton.isEnabled = true
            activity.secondaryButton.isEnabled = true
            // INVISIBLE keeps the progress views' layout space while hidden.
            activity.progressBar.visibility = View.INVISIBLE
            activity.progressBar.progress = 0
            activity.progressLabel.visibility = View.INVISIBLE
            activity.progressLabel.text = "0%"
            val outputPath = activity.outputPath
            // The file name is the text after the last slash: /storage/out/clip.mp4 gives
            // clip.mp4, and the copy path becomes /storage/out/reup_of_clip.mp4. With no slash,
            // lastIndexOf returns -1, so the whole path is used.
            val fileName = outputPath.substring(outputPath.lastIndexOf("/") + 1)
            val copyPath = activity.outputPath.replace(fileName, "reup_of_$fileName")
            val file = File(copyPath)
            val sourcePath = activity.outputPath
            val absolutePath = file.absolutePath
            // Exactly one follow-up runs. With the toggle on, a second ffmpeg pass flips the video
            // horizontally into the reup_of_ copy. Otherwise, if extraInput has more than one
            // character, the output goes to processNext; if not, the crop completes.
            if (activity.toggleOn) {
                val args = arrayOf("-i", sourcePath, "-vf", "hflip", absolutePath)
                activity.showProcessing()
                // The flip pass reports to IndexedCallback kind 8 together with the copy's
                // absolute path, so its result is handled there, not here.
                FfmpegRunner.execute(args, IndexedCallback(8, activity, absolutePath))
            } else if (activity.extraInput.length > 1) {
                activity.processNext(activity.outputPath)
            } else {
                activity.completeCrop()
            }
        } else {
            DebugLog.log("failed returnCode : $returnCode")
            Toast.makeText(activity, "Failed to crop!", Toast.LENGTH_SHORT).show()
            // The return code is prefixed with "Failed: " and logged under the activity's own tag.
            val message = StringBuilders.prefixed(returnCode, "Failed: ")
            Log.e(activity.logTag, message)
        }
    }


    /**
     * An error is only logged and does not stop splash setup. Target must be a SplashActivity.
     * status starts at 1 and changes only when consent has started.
     */
    fun onConsentGathered(error: ResultStatus?) {
        var status = 1
        val activity = target as SplashActivity
        if (error != null) {
            DebugLog.log("googleMobileAdsConsentManager: " + (error.code.toString() + ": " + error.message))
        }
        DebugLog.log("AdsV3 -----------------------------START SPLASH---------------")
        // Sets global navigation so MainActivityYouAreHereAndIamAnd is the home activity for later
        // routing.
        AppNavigation.enabled = true
        AppNavigation.homeActivity = MainActivityYouAreHereAndIamAnd::class.java
        val prefsName = ListUtils.PREFS_NAME
        val sharedPreferences = activity.getSharedPreferences(prefsName, 0)
        // touched for its static initialisation
        AdsDefaults.flag
        // Ads-removed is the inverse of the stored ShowAds flag. That flag defaults to true, so a
        // fresh install keeps ads on.
        ListUtils.setAdsRemoved(activity, !sharedPreferences.getBoolean("ShowAds", true))
        ListUtils.setLaunched(activity, true)
        activity.selfActivity = activity
        // The splash progress bar and label are bound and reset to 0 of 100 before any network
        // work starts.
        activity.progressBar = activity.findViewById<ProgressBar>(R.id.progress_bar_splash)
        val progressText = activity.findViewById<TextView>(R.id.progress_text_splash)
        activity.progressText = progressText
        progressText.text = "0%"
        activity.progressBar.progress = 0
        activity.progressBar.max = 100
        if (AdsHelper.isNetworkConnected(activity)) {
            val apiClient = ApiClient(11)
            val action = SplashAction(13, activity)
            ApiClient.trace(activity, "getDevice")
            // install is "0" while the FistOpen preference is true or unset, and "1" once it has
            // been stored as false.
            val install = if (activity.getSharedPreferences(prefsName, 0).getBoolean("FistOpen", true)) "0" else "1"
            DebugLog.log("callAPI key: " + activity.packageName)
            DebugLog.log("callAPI version: " + Build.VERSION.SDK_INT + " install: " + install)
            // The request pairs the API client with SplashAction kind 13. It is not sent here; it
            // is handed to the listener added at the end of the fetch chain.
            val request = ApiRequest(apiClient, activity, action)
            val directExecutor = DirectRunner.INSTANCE
            val remoteConfig = (AppRoot.getDefault().getComponent(ConfigRegistry::class.java) as ConfigRegistry).defaultInstance()
            val settingsBuilder = SettingsBuilder()
            // touched for its static initialisation
            ConfigFetcher.BACKOFF_DURATIONS
            // The value 60 is copied into a second builder, which is applied on the remote
            // config's own executor.
            settingsBuilder.seconds = 60L
            val settings = SettingsBuilder()
            settings.seconds = settingsBuilder.seconds
            val applySettings = IndexedCallable(remoteConfig, 3, settings)
            val executor = remoteConfig.executor
            Toolkit.callOn(executor, applySettings)
            val context = remoteConfig.context
            // Defaults start empty. If resources are missing or parsing fails, whatever entries
            // were collected so far are still stored below.
            val defaults = HashMap<String, String>()
            try {
                val resources = context.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                    var eventType = xml.eventType
                    var key: String? = null
                    var tagName: String? = null
                    var value: String? = null
                    // Walks the XML as an event stream. A start tag records the tag name, text
                    // under key or value fills that slot, and the end of each entry tag commits
                    // the pair. For <entry><key>a</key><value>b</value></entry>, the map gains a
                    // -> b.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults.put(key, value)
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Both slots are cleared after every entry, so a half-filled entry
                                // cannot pass its key or value to the next one.
                                key = null
                                value = null
                            }
                            // Clearing the tag name on every end tag means text between elements
                            // is ignored instead of being assigned to key or value.
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }
            run {
                // The map becomes a JSON snapshot. If that fails, the error is logged and the
                // defaults store is left untouched.
                val snapshot = try {
                    val builder = ConfigSnapshot.newBuilder()
                    builder.configs = JSONObject(defaults as Map<*, *>)
                    builder.build()
                } catch (e: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                    Toolkit.completed(null)
                    return@run
                }
                // ConfigSteps kind 6 runs only after the snapshot has been saved successfully.
                remoteConfig.defaultsStore.put(snapshot).onSuccessTask(directExecutor, ConfigSteps(6))
            }
            val fetcher = remoteConfig.fetcher
            val metadata = fetcher.metadata
            val defaultInterval = ConfigFetcher.DEFAULT_MIN_FETCH_INTERVAL
            // The minimum fetch interval is read from the fetcher's stored metadata and falls back
            // to ConfigFetcher's default when none is saved.
            val interval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
            // Headers are copied before the fetch-type header is added, so the fetcher's own
            // custom header map stays unchanged.
            val headers = HashMap(fetcher.customHeaders)
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1")
            val cachedTask = fetcher.fetchedCache.get()
            val fetchStep = FetchStep(fetcher, interval, headers)
            // The order is: read the cached config, fetch with the interval and headers, run
            // ConfigSteps kind 7, then activate on the config executor. Each success step runs
            // only if the one before it succeeded.
            val task = cachedTask.thenTask(fetcher.executor, fetchStep)
                .onSuccessTask(directExecutor, ConfigSteps(7))
                .onSuccessTask(executor, ActivateStep(remoteConfig))
            val listener = IndexedHolder(request, 7, remoteConfig)
            val mainExecutor = TaskThreads.MAIN
            val entry = CompletionEntry(mainExecutor, listener)
            // The listener is added to the task's list by hand on the main executor.
            // flushIfComplete lets a task that has already finished still deliver to it.
            task.listeners.add(entry)
            task.flushIfComplete()
        } else {
            ApiClient.handleOffline(activity)
            activity.continueToApp()
        }
        // getAndSet flips adsInitialized to true, and only a call that finds it false goes on. The
        // mobile ads SDK is therefore initialised at most once per activity, and only when ads may
        // be shown.
        if ((activity.adHelper.core as AdsCore).canShowAds() && !activity.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(activity, InitListener(1))
        }
        val consent = activity.adHelper.core as AdsCore
        // started is read while holding the consent lock.
        val updated = synchronized(consent.lock) {
            consent.started
        }
        if (updated) {
            // The stored requirement maps to a code: UNKNOWN gives 1, NOT_REQUIRED 2 and REQUIRED
            // 3. Any other text throws IllegalArgumentException. A missing key defaults to
            // UNKNOWN.
            val requirement = consent.store.prefs.getString("privacy_options_requirement_status", "UNKNOWN")
            if (requirement == null) {
                throw NullPointerException("Name is null")
            }
            if (requirement == "UNKNOWN") {
                status = 1
            } else if (requirement == "NOT_REQUIRED") {
                status = 2
            } else {
                if (requirement != "REQUIRED") {
                    throw IllegalArgumentException(
                        "No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus." + requirement
                    )
                }
                status = 3
            }
        }
        // Only a REQUIRED status refreshes the options menu.
        if (status == 3) {
            activity.invalidateOptionsMenu()
        }
    }

    /**
     * Kind 12 serves the restore screen through an IndexedHolder; any other kind serves the
     * subscription screen through a SubscriptionHolder. A non-zero response code does nothing.
     * When the code is 0, list must be non-null or !! throws.
     */
    override fun onPurchasesQueried(result: BillingResponse, list: MutableList<Any?>?) {
        when (kind) {
            12 -> {
                val holder = target as IndexedHolder
                if (result.responseCode == 0) {
                    val size = list!!.size
                    val removeAdsActivity = holder.owner as RemoveAdsActivity
                    // Any purchase found counts as ads removed. An empty list clears the flag, so
                    // restoring with no purchases turns ads back on. Snackbar duration -1 is
                    // LENGTH_SHORT.
                    if (size > 0) {
                        ListUtils.setAdsRemoved(removeAdsActivity, true)
                        Snackbar.make(removeAdsActivity.recyclerView, "Successfully restored", -1).show()
                    } else {
                        Snackbar.make(removeAdsActivity.recyclerView, "Oops, No purchase found.", -1).show()
                        ListUtils.setAdsRemoved(removeAdsActivity, false)
                    }
                }
            }

            else -> {
                val holder = target as SubscriptionHolder
                if (result.responseCode == 0) {
                    val size = list!!.size
                    val subscriptions = holder.owner as Subscriptions
                    // A found purchase also closes the subscription screen; finding none only
                    // clears the flag and leaves the screen open.
                    if (size > 0) {
                        ListUtils.setAdsRemoved(subscriptions.activity, true)
                        subscriptions.finish()
                    } else {
                        ListUtils.setAdsRemoved(subscriptions.activity, false)
                    }
                }
            }
        }
    }

    /**
     * Dexter permission errors only produce a short toast. Target must be the permission activity.
     */
    override fun onError(error: DexterError?) {
        Toast.makeText((target as PermissionActivityYouAreHereAndIamAnd).context, "Error occurred! ", Toast.LENGTH_SHORT).show()
    }
}
