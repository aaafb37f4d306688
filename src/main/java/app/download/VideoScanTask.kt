package app.download

import android.view.View
import app.listeners.VideoListAdapter
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd
import java.io.File
import strings.StringHelper

// Mode 0 scans the download folder; any other mode refreshes the list on the UI thread
class VideoScanTask(val owner: VideoListFragment, val mode: Int) : Runnable {
    public override fun run() {
        when (mode) {
            // Runs on the background thread started by loadVideoList.
            0 -> {
                // The folder is Download under the app's private data directory; the !! throws if
                // the fragment has no context.
                val path: String = StringHelper.concat(
                    owner.getContext()?.dataDir!!.absolutePath,
                    "/Download/"
                )

                val directory = File(path)
                owner.scanDirectoryForVideos(directory)

                if (MainActivityYouAreHereAndIamAnd.downloadedList != null) {
                    // Views may only be touched on the UI thread, so a mode 1 task is posted, and
                    // nothing is posted when there is no activity.
                    owner.activity?.runOnUiThread(
                        VideoScanTask(owner, 1)
                    )
                }
            }

            else -> {
                if (MainActivityYouAreHereAndIamAnd.downloadedList != null) {
                    if (MainActivityYouAreHereAndIamAnd.downloadedList!!.size == 0) {
                        // The loader layout is shown only when the scan found no videos.
                        owner.binding.contentLoader.rootLayout.setVisibility(View.VISIBLE)
                    } else {
                        owner.binding.contentLoader.rootLayout.setVisibility(View.GONE)
                    }
                }

                owner.binding.recyclerView.setLayoutManager(owner.layoutManager)
                // Each refresh builds a new adapter over the shared list itself.
                val videoListAdapter = VideoListAdapter(
                    owner.getHostActivity(),
                    MainActivityYouAreHereAndIamAnd.downloadedList
                )
                owner.binding.recyclerView.setAdapter(videoListAdapter)
                // Hiding contentEmpty ends the state that loadVideoList made visible before the
                // scan.
                owner.binding.contentEmpty.rootLayout.setVisibility(View.GONE)
            }
        }
    }
}
