/*
 * Handles the cancel click: cancels the download work by its ID, then hides the progress views and
 * shows the form again.
 */
package app.download

import androidx.work.WorkManager

import android.view.View

import java.util.UUID

class CancelDownloadListener(
    val workManager: WorkManager,
    val workId: UUID,
    val fragment: DownloadFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Cancellation is requested asynchronously, so the view reset below does not wait for the
        // worker to stop.
        workManager.cancelWorkById(workId)
        fragment.binding.footerText.visibility = View.GONE
        fragment.binding.animationView.visibility = View.GONE
        fragment.binding.contentLayout.visibility = View.VISIBLE
        fragment.binding.footerLayout.visibility = View.GONE
    }
}
