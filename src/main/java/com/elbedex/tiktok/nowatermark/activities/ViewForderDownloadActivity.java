/*
 * Lists downloaded .mp4 files from the Download folder under the app's data directory. onCreate
 * loads ConfigLoader, which records already-scanned paths, makes sure the folder exists and hands
 * it with the status view to a ScanTask. scanDirectory walks the tree, adds every .mp4 to
 * videoList and, for paths ConfigLoader has not seen, calls holderFactory.create and marks the
 * path scanned.
 */
package com.elbedex.tiktok.nowatermark.activities;

import listeners.DismissClickListener;

import listeners.ScanTask;

import models.VideoItem;

import storage.ConfigLoader;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import logging.DebugLog;
import com.elbedex.tiktok.nowatermark.R;

import base.HostActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import holders.ViewHolderFactory;

public class ViewForderDownloadActivity extends HostActivity {
    public ConfigLoader configLoader;
    public RecyclerView recyclerView;
    public TextView statusText;
    public ViewHolderFactory holderFactory;
    public final ViewForderDownloadActivity selfActivity = this;
    public ArrayList videoList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_view_folder);
        this.holderFactory = new ViewHolderFactory(22, this.selfActivity);
        this.configLoader = new ConfigLoader(this.selfActivity);
        // A failed load is only logged; the screen opens anyway.
        try {
            this.configLoader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView ottRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        this.recyclerView = ottRecyclerView;
        ottRecyclerView.setBackgroundResource(R.color.black);
        ((TextView) findViewById(R.id.txtNoTitle)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txtToolBarText)).setText(getString(R.string.ottq_watched_list));
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new DismissClickListener(4, this));
        this.statusText = (TextView) findViewById(R.id.status);
        String downloadPath = getDataDir().getAbsolutePath() + "/Download/";
        DebugLog.log("pathScan: " + downloadPath);
        File file = new File(downloadPath);
        // mkdir creates only the last folder; the app's data directory itself already exists.
        if (!file.exists()) {
            file.mkdir();
        }
        TextView textView = this.statusText;
        this.videoList = new ArrayList();
        this.videoList.clear();
        new ScanTask(this.selfActivity, textView, file).execute(new Void[0]);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Depth-first walk: each subfolder is scanned before later siblings, in the order listFiles
     * returns, which is not sorted. listFiles gives null for a non-directory or on an I/O error,
     * and then nothing is added.
     */
    public final void scanDirectory(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    scanDirectory(file2);
                } else {
                    System.out.println(file2.getName());
                    VideoItem videoItem = new VideoItem();
                    String absolutePath = file2.getAbsolutePath();
                    videoItem.path = absolutePath;
                    videoItem.name = file2.getName();
                    videoItem.dateModified = file2.lastModified();
                    // formatShortFileSize gives a rounded, locale-formatted size text.
                    videoItem.size = Formatter.formatShortFileSize(this.selfActivity, file2.length());
                    // The extension test is case-sensitive, so .MP4 files are only logged. Each
                    // match is appended even if seen before, since videoList is not cleared here;
                    // only holderFactory.create is limited to new paths.
                    if (absolutePath != null && absolutePath.endsWith(".mp4")) {
                        this.videoList.add(videoItem);
                        // create runs only for paths not yet marked, and marking follows it, so a
                        // second walk over the same files skips create.
                        if (!this.configLoader.isScanned(file2.getAbsolutePath())) {
                            this.holderFactory.create(file2);
                            this.configLoader.markScanned(file2.getAbsolutePath());
                        } else {
                            StringBuilder sb = new StringBuilder("Đã scanner file: ");
                            sb.append(file2.getAbsoluteFile());
                            DebugLog.log(sb.toString());
                        }
                    } else {
                        DebugLog.log("getVideoList fullPath: " + absolutePath);
                    }
                }
            }
        }
    }
}
