/*
 * Responds to taps on a list item in one of two ways, chosen by the command: it either starts a
 * video player for a downloaded item, or opens a dialog that scans the app's private Downloads
 * folder for videos. The player path reads the shared static downloadedList from the main
 * activity. The dialog path resets the folder adapter's videos list and hands that adapter to a
 * background loading task.
 */
package app.listeners

import logging.DebugLog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbedex.tiktok.nowatermark.R
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.VideoPlayerActivityYouAreHereAndIamAnd
import com.elbedex.tiktok.nowatermark.activities.VideoPreviewActivityYouAreHereAndIamAnd
import listeners.DismissClickListener
import adapters.PreviewPagerAdapter
import models.MediaItem
import java.io.File
import java.io.Serializable

// Command 0 plays a video from the preview pager; any other value opens the folder's video dialog.
class VideoListClickListener(val position : Int, val command : Int, val context : Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (command) {
            0 -> {
                // Both casts throw ClassCastException if the adapter or its activity is of another
                // type.
                val videoPreviewActivity = (context as PreviewPagerAdapter).activity as VideoPreviewActivityYouAreHereAndIamAnd
                val intent = Intent(videoPreviewActivity.applicationContext, VideoPlayerActivityYouAreHereAndIamAnd::class.java)
                // The path comes from the shared static list at this position; the !! throws if
                // that list is still null.
                intent.putExtra("videosVid2", MainActivityYouAreHereAndIamAnd.downloadedList!![position].path)
                videoPreviewActivity.startActivity(intent)
            }
            else -> {
                // Any command other than 0 requires context to be a FolderAdapter.
                val adapter = context as FolderAdapter
                // The folder entry at this position must be a MediaItem; its id is handed to the
                // loading task.
                val ownerId = (adapter.folders[position] as MediaItem).id
                val host: Context = adapter.activity
                Dialog(host).also { dialog ->
                    dialog.setContentView(R.layout.dialog_video_preview)
                    // With a transparent window background, only the layout's own drawing is
                    // visible.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setCancelable(true)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    // Either view is null if its id is absent from the layout; they are passed on
                    // as is.
                    val videoList: RecyclerView? = dialog.findViewById(R.id.rv_video)
                    val pathStore: TextView? = dialog.findViewById(R.id.rv_video_txt)
                    // The dialog is shown before the scan starts, so it is visible while videos
                    // load.
                    dialog.show()
                    val downloadPath =
                        host.dataDir.absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                    DebugLog.log("pathScan: $downloadPath")
                    val dir = File(downloadPath)
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    // A fresh list drops videos left from an earlier opening before the task
                    // refills it.
                    adapter.videos = ArrayList()
                    adapter.videos.clear()
                    LoadVideosTask(adapter, pathStore, dir, videoList, ownerId).execute()
                    // The cancel button closes this dialog through DismissClickListener.
                    dialog.findViewById<View>(R.id.bt_image_AddCancle)!!.setOnClickListener(
                        DismissClickListener(
                            5,
                            dialog
                        )
                    )
                }

            }

        }
    }
}
