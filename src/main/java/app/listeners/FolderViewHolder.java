/*
 * Holds the views of one folder row. FolderAdapter.onCreateViewHolder finds and assigns them, and
 * the fields stay null until it does.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public CardView folderCard;
    public ImageView folderIcon;
    public TextView folderName, folderCount;

    public FolderViewHolder(View rowView) {
        super(rowView);

    }
}
