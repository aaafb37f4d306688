/*
 * Handles taps across the app's screens: leaving the about, policy and player screens, and
 * deleting, sharing or sending the previewed video. It also removes favourited videos from the
 * list and opens a billing connection for ad removal. The video branches read and change the
 * downloaded and favourite lists held statically on the main activity. They index the downloaded
 * list by the preview pager's current page or by favourite position, so both lists must be filled
 * and aligned before a click arrives. Deletion takes a file, documents-provider or
 * content-resolver path, chosen by the shape of the URI.
 */
package ui

import com.elbedex.tiktok.nowatermark.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import app.download.VideoListFragment
import app.work.data.BillingSetupListener
import billingapi.BillingConnection
import com.elbedex.tiktok.nowatermark.activities.AboutActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.MainPolicy
import com.elbedex.tiktok.nowatermark.activities.VideoPlayerActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.VideoPreviewActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.inappbilling.RemoveAdsActivity
import com.tapadoo.alerter.Alert
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.RemoveAlertAction
import listeners.PurchasesListener
import res.FontCompat
import tasks.SignInResultRunnable
import work.Messages
import workmanager.MessageColors
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference

/**
 * One listener class serves many views. type picks the branch, and target must be the class that
 * branch casts to, or the cast throws ClassCastException. A type with no branch here does
 * nothing.
 */
class ClickHandler(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    /**
     * v is dereferenced only in type 6, where it must be non-null so the tapped view's id can be
     * read.
     */
    override fun onClick(v: View?) {
        when (type) {
            3 -> {
                val activity = target as AboutActivityYouAreHereAndIamAnd

                activity.onBackPressed()
            }

            4 -> {
                val activity = target as MainPolicy

                activity.finish()
            }

            5 -> {
                val activity = target as VideoPlayerActivityYouAreHereAndIamAnd

                activity.onBackPressed()
            }

            6 -> {
                val activity = target as VideoPreviewActivityYouAreHereAndIamAnd

                when (v!!.id) {
                    R.id.back_icon -> {
                        activity.finish()
                    }

                    R.id.fab_delete -> {
                        // The entry under the pager's current page is the one deleted. Its stored
                        // path may be a bare file path or a content URI.
                        var uri = Uri.parse(MainActivityYouAreHereAndIamAnd.downloadedList!![activity.pager!!.currentItem].path)
                        uri = Uri.parse(uri.toString())
                        val documentUri = Uri.parse(uri.toString())
                        if (documentUri != null) {
                            try {
                                // A URI with no scheme is treated as a plain filesystem path and
                                // deleted directly; anything else goes to the documents provider.
                                // Neither return value is checked, so a delete that returns false
                                // here shows no message.
                                if (uri.scheme == null) File(uri.path!!).delete() else DocumentsContract.deleteDocument(activity.applicationContext.contentResolver, documentUri)
                            } catch (e: FileNotFoundException) {
                                //File not found
                            } catch (e: UnsupportedOperationException) {

                                // When the provider does not support document deletion, a plain
                                // content-resolver delete is tried. Zero deleted rows or a
                                // SecurityException each end in a toast, and the code then moves
                                // on.
                                try {
                                    val deletedRow = activity.contentResolver.delete(uri, null, null)
                                    if (deletedRow <= 0) {
                                        Toast.makeText(activity.applicationContext, "Unable to delete!", Toast.LENGTH_LONG).show()
                                    }
                                } catch (securityError: SecurityException) {
                                    Toast.makeText(activity.applicationContext, "Unable to delete, Please try again later!", Toast.LENGTH_LONG).show()
                                }
                            }
                        }

                        // The entry is dropped from the list whether or not any delete above
                        // succeeded. The same pager index is read again, so the list must not
                        // change between the two reads.
                        MainActivityYouAreHereAndIamAnd.downloadedList!!.removeAt(activity.pager!!.currentItem)
                        val adapter = activity.pagerAdapter!!
                        adapter.notifyDataSetChanged()
                        // Returns to the main activity with shouldShowDialog set; this branch does
                        // not finish the preview activity.
                        activity.startActivity(Intent(activity, MainActivityYouAreHereAndIamAnd::class.java).putExtra("shouldShowDialog", true))
                    }

                    R.id.fab_tiktok -> {
                        // The page shown is handed to TikTok through FileProvider, on every API
                        // level.
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The authority is the package name plus ".provider". It must match a
                            // FileProvider declared for the app, and the file must sit under one
                            // of that provider's configured paths.
                            val videoUri = FileProvider.getUriForFile(activity.self!!, activity.packageName + ".provider", File(MainActivityYouAreHereAndIamAnd.downloadedList!![activity.pager!!.currentItem].path))

                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "video/*"
                            // Because the intent targets the TikTok package, a missing app shows
                            // up as ActivityNotFoundException instead of a chooser.
                            intent.setPackage("com.zhiliaoapp.musically")
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.putExtra(Intent.EXTRA_STREAM, videoUri)

                            try {
                                activity.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // The message colours are set on the shared MessageColors object
                                // before the message is shown.
                                MessageColors.primary = R.color.message_background
                                MessageColors.secondary = R.color.message_text

                                Messages.show(activity, "TikTok app is not installed. Please install!", FontCompat.getFont(activity, R.font.app_font))
                            }
                        } else {
                            val videoPath = MainActivityYouAreHereAndIamAnd.downloadedList!![activity.pager!!.currentItem].path

                            val intent = Intent(Intent.ACTION_SEND)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.type = "video/*"
                            intent.setPackage("com.zhiliaoapp.musically")
                            intent.putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(
                                    activity.self!!,
                                    activity.packageName + ".provider",
                                    File(videoPath)
                                )
                            )

                            try {
                                activity.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                MessageColors.primary = R.color.message_background
                                MessageColors.secondary = R.color.message_text

                                Messages.show(activity, "TikTok app is not installed. Please install!", FontCompat.getFont(activity, R.font.app_font))
                            }
                        }
                    }

                    R.id.fab_share -> {
                        try {
                            // Any exception while building or launching the share, including one
                            // from getUriForFile, is caught below and shown as a toast with its
                            // text.
                            val context = activity.self
                            var uri: Uri? = null
                            if (context != null) {
                                val packageName = context.packageName + ".provider"
                                val path = MainActivityYouAreHereAndIamAnd.downloadedList!![activity.pager!!.currentItem].path
                                uri = FileProvider.getUriForFile(context, packageName, File(path))
                            }
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            // No package is set here, so the system chooser lists every app that
                            // accepts video/mp4.
                            shareIntent.type = "video/mp4"
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

                            activity.self!!.startActivity(Intent.createChooser(shareIntent, "Share Video"))
                        } catch (e: Exception) {
                            Toast.makeText(activity.self, "Error:$e", Toast.LENGTH_SHORT).show()
                        }
                    }

                    else -> {}
                }
            }

            7 -> {
                val fragment = target as VideoListFragment

                // Each downloaded entry whose favourite value at the same index is anything other
                // than "0" gets deleted. favoriteList must be at least as long as downloadedList,
                // or the index throws.
                if (MainActivityYouAreHereAndIamAnd.downloadedList != null) {
                    for (i in 0 until MainActivityYouAreHereAndIamAnd.downloadedList!!.size) {
                        if (MainActivityYouAreHereAndIamAnd.favoriteList != null) {
                            if (!MainActivityYouAreHereAndIamAnd.favoriteList!![i].equals("0")) {
                                val uri = Uri.parse(MainActivityYouAreHereAndIamAnd.downloadedList!![i].path)
                                val documentUri = Uri.parse(uri.toString())
                                try {
                                    // Uses the same scheme test as the preview delete: a bare path
                                    // is removed as a file, and anything else goes through the
                                    // documents provider.
                                    if (uri.scheme == null) File(uri.path!!).delete() else DocumentsContract.deleteDocument(fragment.requireActivity().applicationContext.contentResolver, documentUri)
                                } catch (e: FileNotFoundException) {
                                    //File not found
                                } catch (e: UnsupportedOperationException) {

                                    try {
                                        val deletedRow = fragment.activity?.contentResolver!!.delete(uri, null, null)
                                        if (deletedRow <= 0) {
                                            Toast.makeText(fragment.requireActivity().applicationContext, "Unable to delete!", Toast.LENGTH_LONG).show()
                                        }
                                    } catch (securityError: SecurityException) {
                                        Toast.makeText(fragment.requireActivity().applicationContext, "Unable to delete, Please try again later!", Toast.LENGTH_LONG).show()
                                    }
                                }

                                // This block runs once for each deleted entry. Open alerts are
                                // faded out and a new "deleted" alert is built and posted, so
                                // selecting three videos builds three alerts.
                                val activity = fragment.activity as MainActivityYouAreHereAndIamAnd
                                val alerter = Alerter()

                                // Fade out any alert that is still attached to the window
                                val decorView = activity.window?.decorView as? ViewGroup
                                if (decorView != null) {
                                    val childCount = decorView.childCount
                                    for (index in 0..childCount) {
                                        val shownAlert = if (decorView.getChildAt(index) is Alert) decorView.getChildAt(index) as Alert else null
                                        // Only alerts still attached to a window are faded. Each
                                        // one fades to zero alpha and is handed to
                                        // RemoveAlertAction when the animation ends.
                                        if (shownAlert != null && shownAlert.windowToken != null) {
                                            val animator = ViewCompat.animate(shownAlert)
                                            animator.alpha(0.0f)
                                            val endAction = RemoveAlertAction(shownAlert, 2)
                                            animator.withEndAction(endAction)
                                        }
                                    }
                                }

                                // Build and show the confirmation alert on the activity's window
                                val window = activity.window
                                val alert: Alert?
                                if (window != null) {
                                    val rootView = window.decorView as ViewGroup
                                    // The decor view is kept in Alerter's shared weak reference,
                                    // which the colour and posting steps below read back. If the
                                    // window is null, that reference keeps its previous value.
                                    Alerter.decorView = WeakReference(rootView)
                                    alert = Alert(window.decorView.context, 2131558455)
                                } else {
                                    alert = null
                                }
                                alerter.alert = alert
                                alert?.setTitle(R.string.alert_deleted_title)
                                alerter.alert?.setText(R.string.alert_deleted_text)
                                // The colour is taken through the stored decor view's application
                                // context, so this step is skipped if that reference has been
                                // cleared.
                                val styledRoot = Alerter.decorView?.get()
                                if (styledRoot != null) {
                                    alerter.alert?.setAlertBackgroundColor(styledRoot.context.applicationContext.getColor(R.color.message_background))
                                }
                                val container = Alerter.decorView?.get()
                                if (container != null) {
                                    // Posting to the main looper defers the runnable's work with
                                    // the container and alerter until the current click handling
                                    // has returned. Nothing is posted when the weak reference is
                                    // empty.
                                    Handler(Looper.getMainLooper()).post(SignInResultRunnable(container, 15, alerter))
                                }
                            }
                        }
                    }
                }

                // The stored counter cycles from 0 to 5: a value of 4 becomes 5, and a value of 5
                // or more resets to 0. It is read from the activity's prefs but written through
                // the fragment's editor, so both must refer to the same preferences for the cycle
                // to hold.
                if (MainActivityYouAreHereAndIamAnd.prefs!!.getInt("counter", 0) >= 5) {
                    fragment.prefsEditor!!.putInt("counter", 0)
                } else {
                    fragment.prefsEditor!!.putInt("counter", MainActivityYouAreHereAndIamAnd.prefs!!.getInt("counter", 0) + 1)
                }

                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                fragment.prefsEditor!!.apply()

                // Both shared lists are replaced with new empty lists before the video list is
                // reloaded.
                MainActivityYouAreHereAndIamAnd.downloadedList = ArrayList()
                MainActivityYouAreHereAndIamAnd.favoriteList = ArrayList()

                var count = 0

                // The fab is shown only when the favourite values add up to a nonzero count. Each
                // entry must parse as an integer, or parseInt throws NumberFormatException.
                for (i in 0 until MainActivityYouAreHereAndIamAnd.favoriteList!!.size) {
                    count += Integer.parseInt(MainActivityYouAreHereAndIamAnd.favoriteList!![i])
                }

                if (count != 0) {
                    fragment.binding.fab.show()
                } else {
                    fragment.binding.fab.hide()
                }

                fragment.binding.contentEmpty.rootLayout.visibility = View.VISIBLE

                fragment.loadVideoList()
            }

            8 -> {
                val w = target as RemoveAdsActivity

                // Every tap creates a fresh billing connection and stores it on the activity.
                // startConnection is then called with a listener bound to both the activity and
                // the connection.
                val listener = PurchasesListener(0.toByte(), 18)
                val connection = BillingConnection(w, listener)
                w.billingClient = connection

                connection.startConnection(BillingSetupListener(w, connection, 14, false))
            }
        }
    }
}
