package app.listeners;

import android.content.DialogInterface;

import java.io.File;

import app.work.data.AdLoadCallback;
import models.VideoItem;

/**
 * Removes the selected video from the list, deletes its file
 * and notifies the adapter.
 */

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AdLoadCallback menuAction;
    public final int position;

    public DeleteConfirmListener(AdLoadCallback menuAction, int position) {
        this.menuAction = menuAction;
        this.position = position;
    }

    /**
     * The row is removed from the list before notifyItemRemoved, so the count already excludes it
     * when the adapter is notified.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdLoadCallback action = this.menuAction;
        // position must still index the same row. The file at that row's path is deleted even if
        // it is a directory.
        String filePath = ((VideoItem) ((VideoListAdapter) action.adapter).videos.remove(this.position)).path;
        ((VideoListAdapter) action.adapter).deleteRecursive(new File(filePath));

        ((VideoListAdapter) action.adapter).notifyItemRemoved(this.position);
        // The rows below move up one, so they are bound again with their new positions.
        ((VideoListAdapter) action.adapter).notifyItemRangeChanged(this.position, ((VideoListAdapter) action.adapter).videos.size() - this.position);
    }
}
