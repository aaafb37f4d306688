/*
 * Builds the download form, fills it from a shared link and hands downloads to WorkManager as
 * background work. onCreateView inflates the binding, starts ads, sets the download directory,
 * starts Python once, sets the idle view state and attaches the input watcher and click listeners.
 * Other classes in the package act on the public binding field, so binding must be set before any
 * of them run. startDownload reads the URL and the checked quality, packs them with the directory
 * into the worker's input, observes its WorkInfo through a Callback and enqueues it.
 */
package app.download

import adshelper.AdSettings

import work.Messages
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import workmanager.MessageColors

import ui.InputWatcher


import app.databinding.layout.FormBinding

import callbacks.Callback

import binding.BindingInflater

import res.FontCompat

import strings.StringHelper


import base.HostActivity

import fragment.BaseFragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import butterknife.ButterKnife

import logging.DebugLog
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.elbedex.tiktok.nowatermark.R
import com.elbedex.tiktok.nowatermark.workers.DownloaderWorkerYouAreHereAndIamAnd

/** A fragment that attempts to download a video from a given URL. */
class DownloadFragment : BaseFragment() {

    /**
     * Public so listeners in the package can switch views; lateinit, so using it before
     * onCreateView throws.
     */
    lateinit var binding: FormBinding
    var activity: Activity? = null
    lateinit var downloaderWorkManager: WorkManager
    /**
     * Empty means not chosen yet; onCreateView fills it once with the app data directory plus
     * /Download/, and startDownload passes it to the worker.
     */
    var downloadDirectory = ""
    lateinit var lifecycleOwner: DownloadFragment

    /**
     * Keeps the host activity for Toasts and ads; onCreateView later replaces it with
     * currentActivity().
     */
    override fun onAttach(context: HostActivity) {
        super.onAttach(context)
        this.activity = context
    }

    override fun onStart() {
        val extras = requireActivity().intent.extras
        // A shared link fills the field once and is then taken from the intent, so text typed
        // since then stays at a later start.
        val sharedUrl = if (extras != null) extras.getString(Intent.EXTRA_TEXT) else ""
        if (!sharedUrl.isNullOrEmpty()) {
            binding.inputField.setText(sharedUrl)
            requireActivity().intent.removeExtra(Intent.EXTRA_TEXT)
        }
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Reuses the cached inflater when the view is built again and asks for a new one only when
        // none is cached.
        var layoutInflater = cachedLayoutInflater
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null)
            cachedLayoutInflater = layoutInflater
        }
        // The inflated layout is cast to FormBinding, and its scrollView is the root returned to
        // the host.
        binding = BindingInflater.inflate(layoutInflater, R.layout.fragment_home) as FormBinding
        val root = binding.scrollView
        ButterKnife.bind(this, root)

        // initialize ads
        activity = currentActivity()
        AdSettings.initAds(currentActivity())
        AdSettings.showNativeAd(activity, binding.frameContainer, false, false)

        // autofill the download field via sharing from other applications
        val extras = requireActivity().intent.extras
        val sharedUrl = if (extras != null) extras.getString(Intent.EXTRA_TEXT) else ""

        // assign the download directory
        if (downloadDirectory == "") {
            downloadDirectory =
                StringHelper.concat(requireActivity().dataDir.absolutePath, "/Download/")
        }

        // initialize python if not already started
        if (!Python.isStarted()) {
            val py = AndroidPlatform(requireActivity())
            Python.start(py)
        }

        lifecycleOwner = this
        // set view layout for starter
        binding.footerText.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
        binding.animationView.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        // The watcher is attached only further down, so this setText does not reach it; the block
        // below enables the card and options itself when a link was shared.
        binding.inputField.setText(sharedUrl)
        if (binding.inputField.text.toString() != "") {
            binding.cardView.visibility = View.VISIBLE
            binding.optionGroup.alpha = 1F
            binding.optionOne.isClickable = true
            binding.optionTwo.isClickable = true
            binding.optionThree.isClickable = true
            binding.contentLayout.isClickable = true
        }

        // watch the input field for changes
        val watcher = InputWatcher(1, this)

        binding.inputField.addTextChangedListener(watcher)
        binding.titleText.setOnClickListener(ActionClickListener(this, 0))
        binding.divider.setOnClickListener(ActionClickListener(this, 1))
        binding.footerDivider.setOnClickListener(ActionClickListener(this, 2))
        binding.rootLayout.setOnClickListener(ActionClickListener(this, 3))
        // initialize the background work with a default configuration
        try {
            val request = Configuration.Builder().build()
            activity?.let { WorkManager.initialize(it, request) }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.log("initialize \u0111\u00e3 khai b\u00e1o  $e")
        }

        // initialize instance of WorkManager for background process
        downloaderWorkManager = WorkManager.getInstance(requireActivity())

        binding.contentLayout.setOnClickListener(ActionClickListener(this, 4))

        return root
    }

    /**
     * Sets the shared message colors on every call before showing, so a message shown here uses
     * these colors and the app font.
     */
    fun showMessage(message: String) {
        MessageColors.primary = R.color.message_background
        MessageColors.secondary = R.color.message_text
        Messages.show(requireActivity(), message, FontCompat.getFont(requireActivity(), R.font.app_font))
    }

    /**
     * Needs onCreateView to have run, since it reads binding and downloadDirectory; owner scopes
     * the WorkInfo observer and workManager runs the request.
     */
    fun startDownload(owner: DownloadFragment, workManager: WorkManager) {

        // download the video in the background
        try {
            DebugLog.log("dowloadMethod call")

            // update the view for downloading
            binding.animationView.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.setText(R.string.downloading)
            binding.contentLayout.visibility = View.INVISIBLE

            // assign the variables
            val downloadUrl = binding.inputField.text.toString()
            val format: String
            val quality: String
            // Maps the checked radio button to a format and maximum quality; for example,
            // option_two gives FORMAT mp4 and MAX_QUALITY 480p, and with no option checked it
            // gives unknown and an empty quality.
            var selectedFormat =
                when (binding.optionGroup.checkedRadioButtonId) {
                    R.id.option_one -> arrayOf<String>("mp4", "360p")
                    R.id.option_two -> arrayOf<String>("mp4", "480p")
                    R.id.option_three -> arrayOf<String>("mp4", "720p")
                    else -> arrayOf("unknown", "")
                }
            format = selectedFormat[0]
            quality = selectedFormat[1]

            // build the WorkRequest and assign its data to the method
            val data: Data =
                Data(
                    linkedMapOf(
                        "FORMAT" to format,
                        "DIRECTORY" to downloadDirectory,
                        "MAX_QUALITY" to quality,
                        "VIDEO_URL" to downloadUrl
                    )
                )
            Data.toByteArrayInternal(data)
            binding.footerLayout.visibility = View.VISIBLE
            val request = OneTimeWorkRequest.Builder(DownloaderWorkerYouAreHereAndIamAnd::class.java)
            request.setInputData(data)
            val workRequest: OneTimeWorkRequest = request.build()

            // setup the WorkRequest for the background progress
            WorkManager.getInstance(requireActivity())
                .getWorkInfoByIdLiveData(workRequest.id)
                .observe(
                    owner,
                    CallbackObserver(Callback(this, workManager, workRequest, 1))
                )

            // start the download
            val requests = listOf(workRequest)
            if (requests.isEmpty()) {
                throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
            }
            workManager.enqueue(requests)
        } catch (exception: Exception) {
            Toast.makeText(this.activity, resources.getString(R.string.download_error), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
