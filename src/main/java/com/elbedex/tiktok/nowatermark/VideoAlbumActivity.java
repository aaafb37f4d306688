/*
 * Lists the .mp4 files from one of two folders, chosen by the "type" extra. A background task
 * scans the folder and records each file's path, name, modified time and size. On the UI thread it
 * copies them in reverse order into videoList, then sets up the banner and a one-column
 * RecyclerView. When nothing is found, it shows a toast and closes. loadVideos must run before
 * onPostExecute, because it creates both lists that onPostExecute reads.
 */
package com.elbedex.tiktok.nowatermark;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.AlbumItemAnimator;
import unnamed.FileHelper;
import unnamed.SpacingItemDecoration;
import unnamed.VideoAlbumAdapter;

public class VideoAlbumActivity extends AppCompatActivity {

    public Activity context = this;
    public RecyclerView recyclerView;
    /**
     * Filled by loadVideos in listFiles order and emptied once its contents are copied, reversed,
     * into videoList.
     */
    public ArrayList<VideoDataObject> tempVideoList;
    public ArrayList<VideoDataObject> videoList;

    public AdManager adManager = null;
    public Toolbar toolbar;

    public VideoAlbumAdapter albumAdapter;

    /**
     * 1 selects the no-watermark folder; 0 or any other value selects the download folder.
     */
    public int albumType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_album);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText("Video Album");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The "type" extra is required: if it is missing or not a number, parseInt throws. 1
        // selects the no-watermark folder; any other value selects the download folder.
        albumType = Integer.parseInt(getIntent().getStringExtra("type"));
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Folder scanning runs off the UI thread; views are only touched in onPostExecute.
                loadVideos(VideoAlbumActivity.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // An empty or missing folder leads here, so the screen closes with a toast instead
                // of showing an empty list.
                if (tempVideoList == null || tempVideoList.size() <= 0) {
                    Toast.makeText(context, context.getString(R.string.toast_not_found_item), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // newest files first
                int size = tempVideoList.size() - 1;
                while (size >= 0) {
                    videoList.add(tempVideoList.get(size));
                    size--;
                }
                tempVideoList.clear();

                // The ad banner is set up only when there are videos to show.
                adManager = new AdManager(VideoAlbumActivity.this);
                adManager.init();
                LinearLayout bannerAdView = findViewById(R.id.BannerAd);
                adManager.showBanner(bannerAdView);

                recyclerView = findViewById(R.id.rvVideoAlbum);
                // A span count of 1 gives a single column.
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                recyclerView.setItemAnimator(new AlbumItemAnimator());
                recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing)));
                albumAdapter = new VideoAlbumAdapter(context, videoList);
                recyclerView.setAdapter(albumAdapter);
            }
        }.execute();
    }

    /**
     * Turns a byte count into one decimal of the largest fitting unit. With si, 1,500,000 gives
     * exp = floor(log 1.5e6 / log 1000) = 2, prefix "M" and "1.5 MB". Without si, 2048 gives "2.0
     * KiB", and anything below the unit, such as 999, stays "999 B".
     */
    public static String formatFileSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        if (size < unit) {
            return size + " B";
        }
        int exp = (int) (Math.log((double) size) / Math.log((double) unit));
        // exp is at least 1 because size is at least unit. The six prefixes reach exa, which
        // covers any long value.
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", new Object[]{Double.valueOf(((double) size) / Math.pow((double) unit, (double) exp)), pre});
    }

    /**
     * Creates fresh lists, then collects every regular file ending in .mp4 from the folder that
     * albumType selects. Sizes use decimal units.
     */
    public static void loadVideos(VideoAlbumActivity videoAlbumActivityRoot) {
        videoAlbumActivityRoot.videoList = new ArrayList<>();
        videoAlbumActivityRoot.tempVideoList = new ArrayList<>();
        try {
            if (videoAlbumActivityRoot.albumType == 1) {
                File folder = FileHelper.noWatermarkFolder;
                folder.getAbsolutePath();
                // listFiles returns null for a missing or unreadable folder. The loop then throws,
                // and the catch below leaves the lists empty.
                for (File f : folder.listFiles()) {
                    if (f.isFile()) {
                        VideoDataObject videoDataObject = new VideoDataObject();
                        String pathVideo = f.getAbsolutePath();
                        File fileVideo = new File(pathVideo);
                        videoDataObject.videoFullPath = pathVideo;
                        videoDataObject.videoName = fileVideo.getName();
                        videoDataObject.dateTaken = fileVideo.lastModified();
                        videoDataObject.setVideoSize(formatFileSize(fileVideo.length(), true));
                        // Every file is read, but only .mp4 files enter the list.
                        if (pathVideo != null && pathVideo.endsWith(".mp4")) {
                            videoAlbumActivityRoot.tempVideoList.add(videoDataObject);
                        }
                    }
                }
                return;
            }
            File folderHide = FileHelper.downloadFolder;
            folderHide.getAbsolutePath();
            for (File f : folderHide.listFiles()) {
                if (f.isFile()) {
                    VideoDataObject video = new VideoDataObject();
                    String pathVideo = f.getAbsolutePath();
                    File fileVideo = new File(pathVideo);
                    video.videoFullPath = pathVideo;
                    video.videoName = fileVideo.getName();
                    video.dateTaken = fileVideo.lastModified();
                    video.setVideoSize(formatFileSize(fileVideo.length(), true));
                    if (pathVideo != null && pathVideo.endsWith(".mp4")) {
                        videoAlbumActivityRoot.tempVideoList.add(video);
                    }
                }
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Ads are released before the superclass tears the activity down; onPause keeps the same
        // order.
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adManager != null) {
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes this screen after the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar's up arrow acts like back.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
