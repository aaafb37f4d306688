/*
 * Holds the views of a video row in a mode-1 VideoListAdapter. onCreateViewHolder assigns the
 * fields, and each bind gives menuToolbar a freshly inflated item menu.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ListVideoViewHolder extends RecyclerView.ViewHolder {
    public TextView sizeText, nameText, dateText, pathText;
    public LinearLayout itemLayout;
    public ImageView thumbnail;
    public Toolbar menuToolbar;

    public ListVideoViewHolder(View itemView) {
        super(itemView);
    }
}
