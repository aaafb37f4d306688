/*
 * Observes the WorkInfo of a download request for the Download tab. While the work is queued or
 * running, the footer shows its percentage, and a tap on the footer cancels it through
 * CancelDownloadListener. On success or failure the form returns and a message names the saved
 * file or the error. Any other state, such as cancelled, only brings the form back.
 */
package callbacks;

import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.download.CancelDownloadListener;
import app.download.DownloadFragment;
import com.elbedex.tiktok.nowatermark.workers.DownloaderWorkerYouAreHereAndIamAnd;

/**
 * Kind 1: follows a download on the Download tab: its progress while it runs (the footer then
 * cancels it), and the form back with a message once it ends.
 */
public final class Callback {
    public final DownloadFragment fragment;
    public final WorkManager workManager;
    public final WorkRequest request;
    public final int kind;

    public Callback(DownloadFragment fragment, WorkManager workManager, WorkRequest request, int kind) {
        this.fragment = fragment;
        this.workManager = workManager;
        this.request = request;
        this.kind = kind;
    }

    public void invoke(Object value) {
        WorkInfo info = (WorkInfo) value;
        // Updates are ignored when info is null or the fragment has no view, because the binding's
        // views are then not on screen.
        if (info == null || fragment.getView() == null) {
            return;
        }
        switch (info.getState()) {
            case ENQUEUED:
            case RUNNING:
                // Reads 0 until the worker reports progress, so a queued download shows 0%.
                int progress = info.getProgress().getInt(DownloaderWorkerYouAreHereAndIamAnd.PROGRESS, 0);
                fragment.binding.footerText.setText(fragment.getString(com.elbedex.tiktok.nowatermark.R.string.downloading) + " " + progress + "%");
                // Replaced on every update; the request's id ties the cancel to this download.
                fragment.binding.footerLayout.setOnClickListener(new CancelDownloadListener(workManager, request.getId(), fragment));
                return;
            case SUCCEEDED:
                restoreForm();
                // A missing FILE_NAME appears as "null" in the message, following Java's string
                // concatenation.
                fragment.showMessage("Video saved: " + info.getOutputData().getString(DownloaderWorkerYouAreHereAndIamAnd.FILE_NAME));
                return;
            case FAILED:
                restoreForm();
                fragment.showMessage("Download failed! " + info.getOutputData().getString(DownloaderWorkerYouAreHereAndIamAnd.ERROR));
                return;
            default:
                restoreForm();
        }
    }

    /**
     * Hides the progress footer and animation and shows the input form again.
     */
    private void restoreForm() {
        fragment.binding.footerText.setVisibility(View.GONE);
        fragment.binding.animationView.setVisibility(View.GONE);
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);
        fragment.binding.footerLayout.setVisibility(View.GONE);
    }
}
