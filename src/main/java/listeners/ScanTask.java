/*
 * Runs in three steps. First it shows a scanning label on the UI thread. Then it lets the activity
 * fill its videoList from the folder off the UI thread. Finally, back on the UI thread, it shows
 * the count, toggles the empty-state view and attaches a new adapter over that list. AsyncTask
 * runs onPostExecute only after doInBackground returns, so the list is filled before it is read.
 */
package listeners;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbedex.tiktok.nowatermark.R;
import com.elbedex.tiktok.nowatermark.activities.ViewForderDownloadActivity;

import java.io.File;

import app.listeners.VideoListAdapter;

/**
 * Scans the download folder in the background, then lists what it found, or says there is
 * nothing.
 */
public final class ScanTask extends AsyncTask<Void, Void, Void> {
    public final ViewForderDownloadActivity activity;
    public final TextView status;
    public final File folder;

    public ScanTask(ViewForderDownloadActivity activity, TextView status, File folder) {
        this.activity = activity;
        this.status = status;
        this.folder = folder;
    }

    @Override
    protected void onPreExecute() {
        status.setText("Scanning " + folder.getName() + "…");
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.scanDirectory(folder);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        int count = activity.videoList.size();
        status.setText(count + " videos");
        // With a count of 0 the no-title view shows; with any other count it is removed from
        // layout.
        activity.findViewById(R.id.txtNoTitle).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(new VideoListAdapter(activity, activity.videoList));
    }
}
