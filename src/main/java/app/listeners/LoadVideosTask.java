/*
 * Loads the videos of one folder in the background, then shows them in a list. onPreExecute shows
 * loadingView, and doInBackground has FolderAdapter.scanFolder fill the adapter's videos list.
 * onPostExecute hides the loading view, reverses that list in place and attaches a mode-0
 * VideoListAdapter whose mediaType is the folder position. If no video was found, a short toast
 * appears instead and the RecyclerView is left as it was.
 */
package app.listeners;

import logging.DebugLog;
import com.elbedex.tiktok.nowatermark.R;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import models.VideoItem;
import base.HostActivity;
import prefs.ListUtils;

public final class LoadVideosTask extends AsyncTask {
    public final TextView loadingView;
    public final FolderAdapter folderAdapter;
    public final File folder;
    public final RecyclerView recyclerView; /* RecyclerView.setLayoutManager + setItemAnimator */
    /**
     * Position of the folder row; it becomes the list adapter's mediaType, which
     * VideoClickListener reads to choose a crop tool.
     */
    public final int position;

    public LoadVideosTask(FolderAdapter adapter, TextView loadingView, File folder, RecyclerView recyclerView, int position) {
        this.folderAdapter = adapter;
        this.loadingView = loadingView;
        this.folder = folder;
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String mPath = this.folder.getAbsolutePath();
        DebugLog.log("getVideoList mPath: " + mPath);
        File dir = new File(mPath);
        // A missing folder is created. mkdir makes only the last level and its result is ignored,
        // so a folder that still cannot be listed ends the task with nothing found.
        if (!dir.exists()) {
            dir.mkdir();
        }

        if (dir.listFiles() == null) {
            return null;
        } else {
            this.folderAdapter.scanFolder(dir);

            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        this.loadingView.setVisibility(View.GONE);
        final HostActivity host = this.folderAdapter.activity;
        if (this.folderAdapter.videos.size() > 0) {
            // Reverses by copying backwards and then refilling the same list object, so
            // FolderAdapter.videos keeps holding the items; [a, b, c] becomes [c, b, a].
            ArrayList reversed = new ArrayList();

            for (int i = this.folderAdapter.videos.size() - 1; i >= 0; --i) {
                reversed.add(this.folderAdapter.videos.get(i));
            }

            this.folderAdapter.videos.clear();
            int index = 0;

            for (int count = reversed.size(); index < count; ++index) {
                VideoItem video = (VideoItem) reversed.get(index);
                this.folderAdapter.videos.add(video);
            }
            GridLayoutManager layoutManager = new GridLayoutManager(host, 1);
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ArrayList videos = this.folderAdapter.videos;
            // The no-arg constructor gives mode 0, which has footer and ad row types. Its fields
            // are assigned below rather than through a constructor.
            VideoListAdapter adapter = new VideoListAdapter();
            ArrayList items = new ArrayList();
            adapter.videos = items;
            adapter.mediaType = -1;
            adapter.inflater = LayoutInflater.from(host);
            adapter.activity = host;
            // Replaces the -1 set just above.
            adapter.mediaType = this.position;
            // Premium users get the videos unchanged; otherwise 7 videos become v0, ad, v1, v2,
            // v3, v4, v5, ad, v6.
            if (ListUtils.isPremium(host)) {
                items.addAll(videos);
            } else {
                items.clear();
                for (int i = 0; i < videos.size(); i++) {
                    items.add(videos.get(i));
                    // an ad row after the first item and then after every fifth one
                    if (i % 5 == 0) {
                        VideoItem adItem = new VideoItem();
                        adItem.name = "ads-admob-12145HSDFJ";
                        items.add(adItem);
                    }
                }
            }
            // A footer row ends the list in both cases; mode 0 maps it to view type 2.
            VideoItem footer = new VideoItem();
            footer.name = "footer";
            items.add(footer);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(host, host.getString(R.string.no_videos), Toast.LENGTH_SHORT).show();
        }

    }

    public void onPreExecute() {
        super.onPreExecute();
        this.loadingView.setVisibility(View.VISIBLE);
    }
}
