/*
 * Backs a list of MediaItem folder rows and also collects the video files that the next screen
 * shows. A row whose title equals the ad marker name becomes a banner frame filled with a native
 * ad. Every other row becomes a folder card whose click goes to a VideoListClickListener built
 * from the row position. scanFolder walks a directory tree, appends each .mp4 file to videos and
 * hands every new path to mediaScanner once, recording it in scanCache. LoadVideosTask runs
 * scanFolder off the main thread and then reads videos.
 */
package app.listeners;

import logging.DebugLog;
import com.elbedex.tiktok.nowatermark.R;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import adshelper.AdSettings;
import storage.ConfigLoader;
import holders.ViewHolderFactory;
import models.MediaItem;
import models.VideoItem;
import base.HostActivity;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ConfigLoader scanCache;
    public ViewHolderFactory mediaScanner;
    public HostActivity activity;
    public ArrayList<MediaItem> folders;
    public ArrayList<VideoItem> videos;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return this.folders.size();
    }


    public int getItemViewType(int position) {
        // Returns type 0 when the title equals the ad marker name, ignoring case, and 1 for a
        // folder row. onCreateViewHolder decodes these same two numbers.
        return (this.folders.get(position).title.equalsIgnoreCase("ads-admob-12145HSDFJ")) ? 0 : 1;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            viewHolder.folderName.setText(this.folders.get(position).title);
            viewHolder.folderIcon.setImageResource(this.folders.get(position).iconResId);
            viewHolder.folderCount.setText(this.folders.get(position).description);


            VideoListClickListener clickListener = new VideoListClickListener(
                    position,
                    1,
                    this
            );
            viewHolder.folderCard.setOnClickListener(clickListener);
        } else if (holder instanceof AdFrameHolder) {
            final AdFrameHolder frameHolder = (AdFrameHolder) holder;
            final HostActivity host = this.activity;
            // Each bind of an ad row asks for a native ad in this frame again.
            AdSettings.showNativeAd(host, frameHolder.adContainer, true, false);
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Any type other than 1 gets the banner layout, so in practice only type 0 does.
        if (viewType == 1) {
            View rowView = this.inflater.inflate(R.layout.item_tool, group, false);
            FolderViewHolder viewHolder = new FolderViewHolder(rowView);
            viewHolder.folderCard = rowView.findViewById(R.id.folder_card);
            viewHolder.folderIcon = rowView.findViewById(R.id.folder_icon);
            viewHolder.folderName = rowView.findViewById(R.id.title_text);
            viewHolder.folderCount = rowView.findViewById(R.id.folder_count);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_banner, group, false);
            AdFrameHolder frameHolder = new AdFrameHolder(view);
            frameHolder.adContainer = view.findViewById(R.id.ad_frame);
            return frameHolder;
        }
    }


    /**
     * Recurses depth-first, and a level where listFiles returns null (not a directory, or
     * unreadable) does nothing. It appends to videos without clearing it, so scanning the same
     * tree twice adds each video twice.
     */
    public void scanFolder(File root) {
        if (root.listFiles() != null) {

            for (File file : root.listFiles()) {
                if (file.isDirectory()) {
                    scanFolder(file);
                } else {
                    System.out.println(file.getName());
                    VideoItem video = new VideoItem();
                    String fullPath = file.getAbsolutePath();
                    video.path = fullPath;
                    video.name = file.getName();
                    video.dateModified = file.lastModified();
                    // A VideoItem is filled for every file but kept only when the path ends in
                    // lowercase .mp4; clip.MP4, for example, is logged and dropped.
                    video.size = Formatter.formatShortFileSize(activity, file.length());
                    if ((fullPath != null) && (fullPath.endsWith(".mp4"))) {
                        videos.add(video);
                        String absolutePath = file.getAbsolutePath();
                        // scanCache holds the paths already passed to mediaScanner, so a path that
                        // was seen before is only logged.
                        if (!scanCache.isScanned(absolutePath)) {
                            mediaScanner.scanFile(file);
                            scanCache.markScanned(file.getAbsolutePath());
                        } else {
                            DebugLog.log("Đã scanner file: " + file.getAbsoluteFile());
                        }
                    } else {
                        DebugLog.log("getVideoList fullPath: " + fullPath);
                    }
                }
            }

        }
    }
}
