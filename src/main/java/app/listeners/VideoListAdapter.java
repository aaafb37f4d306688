/*
 * Shows a list of VideoItem rows in one of two fixed layouts, chosen by the constructor that built
 * the adapter. Mode 0 (no-arg, with fields filled by LoadVideosTask) has video rows, native ad
 * rows and a hidden footer, and video clicks go to VideoClickListener mode 0. Mode 1 (host and
 * list) copies the given videos with ad rows mixed in, adds no footer, and gives each video row an
 * AdLoadCallback menu and a mode-1 click listener. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on the type numbers 0, 1 and 2.
 */
package app.listeners;

import com.elbedex.tiktok.nowatermark.R;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;

import adshelper.AdSettings;
import app.work.data.AdLoadCallback;
import java.util.Objects;
import models.VideoItem;
import base.HostActivity;
import prefs.ListUtils;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public Activity activity;



    /**
     * Holds the real videos, ad marker items and, in mode 0, a footer item, with indexes equal to
     * adapter positions. DeleteConfirmListener removes entries from it directly.
     */
    public ArrayList videos;

    /**
     * In mode 0 this is the folder position set by LoadVideosTask, which VideoClickListener reads
     * to choose a crop tool. In mode 1 a click overwrites it with the clicked row position.
     */
    public int mediaType;

    public LayoutInflater inflater;

    // Selects which of the two list layouts and click behaviours this adapter uses
    public final int mode;

    public VideoListAdapter() {
        // videos, inflater and activity stay null until the caller assigns them, so getItemCount
        // throws if it is called before videos is set.
        mode = 0;
    }

    public final int getItemCount() {
        return this.videos.size();
    }

    public final int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // Mode 0 maps the ad marker name to 0, "footer" to 2 and anything else to 1,
                // comparing names without regard to case.
                if (((VideoItem) this.videos.get(position)).name.equalsIgnoreCase("ads-admob-12145HSDFJ")) {
                    return 0;
                } else {
                    return (((VideoItem) this.videos.get(position)).name.equalsIgnoreCase("footer")) ? 2 : 1;
                }
            default:
                // Mode 1 has no footer type, so only 0 and 1 occur.
                return !((VideoItem) this.videos.get(position)).name.equalsIgnoreCase("ads-admob-12145HSDFJ") ? 1 : 0;
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // The cast requires activity to be a HostActivity in mode 0, while mode 1 accepts
                // any Activity.
                HostActivity host = (HostActivity) this.activity;
                if (holder instanceof VideoViewHolder) {
                    VideoViewHolder viewHolder = (VideoViewHolder) holder;
                    viewHolder.sizeText.setText(((VideoItem) this.videos.get(position)).size);
                    // Throws a NullPointerException with this message if activity was never
                    // assigned.
                    Objects.requireNonNull(host, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(host);
                    String thumbnailPath = ((VideoItem) this.videos.get(position)).path;
                    // Glide loads the thumbnail straight from the file path.
                    requestManager.load(thumbnailPath).into(viewHolder.thumbnail);
                    String name = ((VideoItem) this.videos.get(position)).name;
                    viewHolder.nameText.setText(name);
                    String path = ((VideoItem) this.videos.get(position)).path;
                    viewHolder.pathText.setText(path);
                    long dateModified = ((VideoItem) this.videos.get(position)).dateModified;
                    // Formats the file's last-modified milliseconds as a date in the default
                    // locale's style.
                    String date = DateFormat.getDateInstance().format(dateModified);
                    viewHolder.dateText.setText(date);
                    VideoClickListener clickListener = new VideoClickListener(
                            this, //ref
                            position,
                            0 //mode
                    );

                    // A click opens the crop screen. Mode-0 rows have no menu, and INVISIBLE hides
                    // the toolbar while keeping its space.
                    viewHolder.itemLayout.setOnClickListener(clickListener);
                    (viewHolder.menuToolbar).setVisibility(View.INVISIBLE);
                } else if (holder instanceof AdViewHolder) {
                    AdViewHolder viewHolder = (AdViewHolder) holder;
                    // The footer is bound with its card removed from layout and a listener that
                    // does nothing.
                    viewHolder.adCard.setVisibility(View.GONE);
                    viewHolder.adCard.setOnClickListener(new EmptyClickListener());
                } else {
                    // The remaining type here is 0, the ad row.
                    final AdContainerHolder frameHolder = (AdContainerHolder) holder;
                    AdSettings.showNativeAd(host, frameHolder.adContainer, true, false);
                }
                break;
            }
            default: {
                Activity host = this.activity;
                if (holder instanceof ListVideoViewHolder) {
                    ListVideoViewHolder viewHolder = (ListVideoViewHolder) holder;
                    viewHolder.sizeText.setText(((VideoItem) this.videos.get(position)).size);
                    Objects.requireNonNull(host, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(host);
                    String thumbnailPath = ((VideoItem) this.videos.get(position)).path;
                    requestManager.load(thumbnailPath).into(viewHolder.thumbnail);
                    String name = ((VideoItem) this.videos.get(position)).name;
                    viewHolder.nameText.setText(name);
                    String path = ((VideoItem) this.videos.get(position)).path;
                    viewHolder.pathText.setText(path);
                    long dateModified = ((VideoItem) this.videos.get(position)).dateModified;
                    String date = DateFormat.getDateInstance().format(dateModified);
                    viewHolder.dateText.setText(date);
                    VideoClickListener clickListener = new VideoClickListener(
                            this, //ref
                            position,
                            1 //mode
                    );
                    viewHolder.itemLayout.setOnClickListener(clickListener);
                    VideoItem item = (VideoItem) this.videos.get(position);
                    // A new menu handler is made on each bind so that it captures this row's item.
                    AdLoadCallback menuListener = new AdLoadCallback(this, item, 12, false);
                    Toolbar menuToolbar = viewHolder.menuToolbar;
                    // A recycled holder already carries an inflated menu, so the menu is cleared
                    // first; inflating again without clearing would add duplicate entries.
                    menuToolbar.getMenu().clear();
                    menuToolbar.inflateMenu(R.menu.menu_video_item);
                    menuToolbar.setOnMenuItemClickListener(menuListener);
                } else {
                    // Mode 1 binds every row that is not a video as a banner.
                    final FrameHolder frameHolder = (FrameHolder) holder;
                    AdSettings.showNativeAd(host, frameHolder.adContainer, true, false);
                }
                break;
            }
        }
    }


    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (mode) {
            case 0:
                // Type 1 is a video row and 2 the footer; every other number, 0 included, becomes
                // a banner.
                switch (viewType) {
                    case 1: {
                        View view = this.inflater.inflate(R.layout.item_video, group, false);
                        VideoViewHolder holder = new VideoViewHolder(view);
                        holder.itemLayout = view.findViewById(R.id.item_layout);
                        holder.thumbnail = view.findViewById(R.id.item_thumbnail);
                        holder.sizeText = view.findViewById(R.id.item_size);
                        holder.nameText = view.findViewById(R.id.item_name);
                        holder.dateText = view.findViewById(R.id.item_date);
                        holder.pathText = view.findViewById(R.id.item_path);
                        holder.menuToolbar = view.findViewById(R.id.item_menu);
                        return holder;
                    }

                    case 2: {
                        View view = this.inflater.inflate(R.layout.item_video_footer, group, false);
                        AdViewHolder holder = new AdViewHolder(view);
                        holder.adCard = view.findViewById(R.id.adCard);
                        return holder;
                    }

                    default: {
                        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_banner, group, false);
                        AdContainerHolder holder = new AdContainerHolder(view);
                        holder.adContainer = view.findViewById(R.id.ad_frame);
                        return holder;
                    }
                }
            // Each branch of the inner switch returns, so mode 0 never falls through to this
            // point.
            default:
                if (viewType == 1) {
                    View view = this.inflater.inflate(R.layout.item_video, group, false);
                    ListVideoViewHolder holder = new ListVideoViewHolder(view);
                    holder.itemLayout = view.findViewById(R.id.item_layout);
                    holder.thumbnail = view.findViewById(R.id.item_thumbnail);
                    holder.sizeText = view.findViewById(R.id.item_size);
                    holder.nameText = view.findViewById(R.id.item_name);
                    holder.dateText = view.findViewById(R.id.item_date);
                    holder.pathText = view.findViewById(R.id.item_path);
                    holder.menuToolbar = view.findViewById(R.id.item_menu);
                    return holder;
                } else {
                    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_banner, group, false);
                    FrameHolder holder = new FrameHolder(view);
                    holder.adContainer = view.findViewById(R.id.ad_frame);
                    return holder;
                }
        }
    }

    /**
     * Deletes depth-first, removing the children before their directory because File.delete does
     * not remove a non-empty directory. A missing file is a no-op, and delete results are ignored,
     * so a failed deletion is silent. DeleteConfirmListener calls this after it removes a row.
     */
    public void deleteRecursive(File file) {


        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null
                        && files.length > 0) {
                    for (File child : files) {
                        deleteRecursive(child);
                    }
                }
                file.delete();
            }
            else {
                file.delete();
            }
        }
    }

    /**
     * Builds its own list, so the caller's list stays unchanged. Unless the user is premium, an ad
     * item follows indices 0, 5, 10 and so on, so 3 videos become v0, ad, v1, v2. No footer is
     * added.
     */
    public VideoListAdapter(HostActivity host, ArrayList videos) {
        super();
        mode = 1;
        ArrayList items = new ArrayList();
        this.videos = items;
        this.inflater = LayoutInflater.from(host);
        this.activity = host;
        boolean premium = ListUtils.isPremium(host);
        if (premium) {
            items.addAll(videos);
        } else {
            items.clear();
            int x = 0;

            for (int count = videos.size(); x < count; ++x) {
                items.add(videos.get(x));
                if (x % 5 == 0) {
                    VideoItem adItem = new VideoItem();
                    adItem.name = "ads-admob-12145HSDFJ";
                    items.add(adItem);
                }
            }
        }
    }
}
