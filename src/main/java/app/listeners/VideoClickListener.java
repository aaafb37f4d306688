/*
 * Handles a click on a VideoListAdapter row in one of two ways, chosen by mode. Mode 0 reads the
 * row's file path, and when the adapter's mediaType is 0 to 4 it starts VideoCropActivity with the
 * path and that mediaType as extras. Any other mode stores position as the adapter's mediaType,
 * logs a "theme" analytics event and shows an interstitial ad, passing a TaggedWrapper around the
 * adapter.
 */
package app.listeners;

import logging.DebugLog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedex.tiktok.nowatermark.videcrop.VideoCropActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import adshelper.AdSettings;
import models.VideoItem;
import lottie.TaggedWrapper;

public final class VideoClickListener implements View.OnClickListener {
    /**
     * Mode-0 rows pass 0 and mode-1 rows pass 1; any value other than 0 takes the default branch.
     */
    public final int mode;

    public final RecyclerView.Adapter adapterRef;
    public final int position;

    public VideoClickListener(RecyclerView.Adapter adapterRef, int position, int mode) {
        this.mode = mode;
        this.adapterRef = adapterRef;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                VideoListAdapter adapter = (VideoListAdapter) this.adapterRef;
                String filePath = ((VideoItem) adapter.videos.get(this.position)).path;
                // videoUri is only written to the log.
                Uri videoUri = Uri.fromFile(new File(filePath));
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                DebugLog.log("typeTool: " + adapter.mediaType);
                DebugLog.log("filePath: " + filePath);
                DebugLog.log("videoUri: " + videoUri);
                int toolType = adapter.mediaType;
                // Any other mediaType, such as the initial -1, makes the click do nothing.
                if ((toolType == 0) || (toolType == 1) || (toolType == 2) || (toolType == 3) || (toolType == 4)) {
                    Activity host = adapter.activity;
                    Intent intent = new Intent(host, VideoCropActivity.class);
                    intent.putExtra("VIDEO_CROP_INPUT_PATH", filePath);
                    // This extra carries the int mediaType, not a path.
                    intent.putExtra("VIDEO_CROP_OUTPUT_PATH", toolType);
                    host.startActivity(intent);
                }
                break;
            }
            default: {
                VideoListAdapter adapter = (VideoListAdapter) this.adapterRef;
                // In this branch, position is the clicked row index supplied by the mode-1 bind.
                adapter.mediaType = this.position;

                Bundle bundle = new Bundle();
                bundle.putString("btn_next", "Start Main Next");
                FirebaseAnalytics.getInstance(adapter.activity).logEvent("theme", bundle);

                AdSettings.showInterAd(adapter.activity, true, new TaggedWrapper(17, adapter));
                break;
            }
        }
    }
}
