/*
 * Binds each VideoDataObject in the given list to an album row showing a Glide thumbnail, the
 * name, and the size with a date. Tapping a row opens the video player with the file path in the
 * TEXT extra, through AdManager.openActivity. The adapter holds the caller's list itself, so
 * changes to that list need an adapter notification to show.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbedex.tiktok.nowatermark.R;
import com.elbedex.tiktok.nowatermark.VideoDataObject;
import com.elbedex.tiktok.nowatermark.VideoPlayerActivity;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * The album's rows: thumbnail, name, size and date; a tap plays the video.
 */
public final class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.AlbumHolder> {
    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView detail;

        public AlbumHolder(View view) {
            super(view);
            // The row layout must hold these three ids, or the fields stay null and binding
            // throws.
            thumbnail = view.findViewById(R.id.album_thumbnail);
            name = view.findViewById(R.id.album_name);
            detail = view.findViewById(R.id.album_detail);
        }
    }

    public final Activity activity;
    public final ArrayList<VideoDataObject> videos;

    public VideoAlbumAdapter(Activity activity, ArrayList<VideoDataObject> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        VideoDataObject video = videos.get(position);
        // Glide cancels any earlier load into the same recycled view before loading this path.
        Glide.with(activity).load(video.videoFullPath).into(holder.thumbnail);
        holder.name.setText(video.videoName);
        // The date is formatted in the default locale's default date style.
        holder.detail.setText(video.getVideoSize() + " · " + DateFormat.getDateInstance().format(video.getDateTaken()));
        // A new listener is set on each bind and captures this position's video, so a recycled row
        // opens the right file.
        holder.itemView.setOnClickListener(v -> {
            ArrayList<IntentExtra> extras = new ArrayList<>();
            IntentExtra extra = new IntentExtra();
            extra.key = "android.intent.extra.TEXT";
            extra.value = video.videoFullPath;
            extras.add(extra);
            // A new AdManager is made only for openActivity, which starts the screen and loads no
            // ad.
            new AdManager(activity).openActivity(activity, VideoPlayerActivity.class, extras);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
