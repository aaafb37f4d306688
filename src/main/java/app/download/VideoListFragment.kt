/*
 * Lists the downloaded videos in a single-column RecyclerView. onCreateView must run first,
 * because it creates the binding, the ConfigLoader that records already processed paths, and the
 * ViewHolderFactory used to save newly seen files. Each resume clears the shared downloaded and
 * favorite lists kept on MainActivityYouAreHereAndIamAnd, shows the empty layout and starts a
 * VideoScanTask on a new thread. That task fills the lists through scanDirectoryForVideos and then
 * posts back to the UI thread to attach the adapter.
 */
package app.download

import android.app.Activity
import android.content.SharedPreferences
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.layout.ListFabBinding
import binding.BindingInflater
import butterknife.ButterKnife
import logging.DebugLog
import com.elbedex.tiktok.nowatermark.R
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import fragment.BaseFragment
import base.HostActivity
import java.io.File
import java.io.IOException
import holders.ViewHolderFactory
import models.VideoItem
import storage.ConfigLoader
import textmatch.TextSuffix
import ui.ClickHandler

class VideoListFragment : BaseFragment() {
    lateinit var binding: ListFabBinding
    var prefsEditor: SharedPreferences.Editor? = null
    var layoutManager: GridLayoutManager? = null
    /**
     * Loaded in onCreateView, and a path it reports as scanned is never passed to mediaSaver again
     * on later scans.
     */
    var videoDatabase: ConfigLoader? = null
    var mediaSaver: ViewHolderFactory? = null
    /**
     * Set in onAttach and again in onCreateView; it is the context for size formatting and the
     * activity that VideoScanTask posts to.
     */
    var activity: Activity? = null

    /*
     * Hàm tìm kiếm tệp tin và thêm vào danh sách => MainActivityYouAreHereAndIamAnd.downloadedList
     * */
    fun scanDirectoryForVideos(directory: File) {
        // listFiles returns null for a missing or unreadable directory, so such a folder adds
        // nothing.
        if (directory.listFiles() != null) {
            // Entries come in listFiles order, which the File API does not sort, so list order is
            // not by date or name.
            for (file in directory.listFiles()!!) {
                if (file.isDirectory) {
                    // Đệ quy với thư mục con
                    scanDirectoryForVideos(file)
                } else {
                    println(file.name)
                    val item = VideoItem()
                    val targetPath = file.absolutePath
                    item.path = targetPath
                    item.name = file.name
                    item.dateModified = file.lastModified()
                    // The size is stored as short readable text, so a 1,500,000-byte file shows as
                    // roughly 1.5 MB.
                    item.size = Formatter.formatShortFileSize(
                        activity,
                        file.length()
                    )
                    // Only paths ending in .mp4 are listed, and the item built for any other file
                    // is dropped after its path is logged.
                    if (TextSuffix.endsWith(
                            targetPath,
                            ".mp4"
                        )
                    ) {
                        if (MainActivityYouAreHereAndIamAnd.downloadedList != null) MainActivityYouAreHereAndIamAnd.downloadedList!!.add(
                            item
                        )
                        // Listed videos start as not kept ("1"); the delete button keeps those
                        // marked "0".
                        MainActivityYouAreHereAndIamAnd.favoriteList.add("1")
                        // This runs on the scan thread, so the first sighting of a path saves the
                        // file off the UI thread and then marks the path.
                        if (!this.videoDatabase!!.isScanned(file.absolutePath)) {
                            mediaSaver!!.saveFile(file)
                            this.videoDatabase!!.markScanned(file.absolutePath)
                        } else {
                            DebugLog.log("Đã scanner file: " + file.absoluteFile)
                        }
                    } else {
                        DebugLog.log("getVideoList fullPath: $targetPath")
                    }
                }
            }
        }
    }

    fun loadVideoList() {
        binding.contentEmpty.rootLayout.setVisibility(View.VISIBLE)
        // Mode 0 makes the task scan first and then post a mode 1 task back to draw the list.
        Thread(VideoScanTask(this, 0))
            .start()
    }

    /**
     * The host activity is kept so that the background scan can reach it.
     */
    public override fun onAttach(context: HostActivity) {
        super.onAttach(context)
        activity = context
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {

        // Inflate with the fragment's own cached layout inflater
        if (this.cachedLayoutInflater == null) {
            // The inflater is created once and reused by later onCreateView calls.
            this.cachedLayoutInflater = onGetLayoutInflater(null)
        }
        binding = BindingInflater.inflate(
            this.cachedLayoutInflater, R.layout.fragment_downloads
        ) as ListFabBinding
        val root: View = binding.container
        ButterKnife.bind(this, root)

        // This overwrites the activity from onAttach with the context cast to HostActivity.
        activity = getContext() as HostActivity?
        mediaSaver = ViewHolderFactory(22, activity as HostActivity?)

        videoDatabase = ConfigLoader(activity)
        try {
            // If load throws an IOException, the trace is printed and view creation still
            // continues.
            videoDatabase!!.load()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // prefsEditor stays null when the shared prefs have not been set.
        if (MainActivityYouAreHereAndIamAnd.prefs != null) prefsEditor = MainActivityYouAreHereAndIamAnd.prefs!!.edit()
        // A span count of 1 makes the grid a single column.
        layoutManager = GridLayoutManager(activity, 1)

        binding.fab.setOnClickListener(
            ClickHandler(7, this)
        )
        return root
    }

    public override fun onResume() {
        if (MainActivityYouAreHereAndIamAnd.downloadedList != null) {
            // Each time the tab is shown, the entries gathered by earlier scans are dropped.
            MainActivityYouAreHereAndIamAnd.downloadedList!!.clear()
            // Both lists are cleared together because each listed video adds one entry to each
            // list, keeping their indexes aligned.
            MainActivityYouAreHereAndIamAnd.favoriteList.clear()
        }
        // The scan starts before super.onResume runs.
        loadVideoList()

        super.onResume()
    }
}
