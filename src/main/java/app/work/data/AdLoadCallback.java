/*
 * One class serves three roles, chosen by constructor and kind. The activity-and-container
 * constructor serves native ad loads, where both onComplete and onLoadFailed hide the container.
 * The adapter-and-item constructor makes a video row's menu listener, whose delete finds the item
 * among the adapter's videos and asks for confirmation. The kind-only constructor leaves its
 * fields unset until primary and secondary are assigned.
 */
package app.work.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.elbedex.tiktok.nowatermark.R;

import app.listeners.DeleteConfirmListener;
import app.listeners.VideoListAdapter;

/**
 * Kind 5: the end of a native ad load, where a failure hides the ad's container. Kind 12: a video
 * row's menu, whose delete asks first. Kind 21: the product (primary) and offer token (secondary)
 * of a purchase flow.
 */
public final class AdLoadCallback implements Toolbar.OnMenuItemClickListener {
    public final Activity activity;
    public final int kind;
    public final FrameLayout container;
    /**
     * The row's video for the menu role; the product for a purchase flow.
     */
    public Object primary;
    public String secondary;
    public Object adapter;

    /**
     * Row menu form: adapter must be a VideoListAdapter and item one of its videos.
     */
    public AdLoadCallback(Object adapter, Object item, int kind, boolean flag) {
        this.activity = null;
        this.kind = kind;
        this.container = null;
        this.adapter = adapter;
        this.primary = item;
    }

    public AdLoadCallback(int kind, boolean flag) {
        this.activity = null;
        this.kind = kind;
        this.container = null;
    }

    public AdLoadCallback(Activity activity, int kind, FrameLayout container) {
        this.activity = activity;
        this.kind = kind;
        this.container = container;
    }

    /**
     * Reads container, which only the three-argument constructor sets.
     */
    public void onComplete() {
        container.setVisibility(View.GONE);
    }

    public void onLoadFailed() {
        container.setVisibility(View.GONE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other menu item is not consumed, so the toolbar can still handle it.
        if (item.getItemId() != R.id.action_delete) {
            return false;
        }
        VideoListAdapter list = (VideoListAdapter) adapter;
        // Found at click time using equals, so the index matches the list as it is now; -1 means
        // the item is gone and no dialog opens.
        int position = list.videos.indexOf(primary);
        if (position < 0) {
            return false;
        }
        // Cancel only closes the dialog; Delete hands this listener and the index found above to
        // DeleteConfirmListener.
        new AlertDialog.Builder(list.activity)
                .setTitle(R.string.delete_title)
                .setMessage(R.string.delete_message)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.delete, new DeleteConfirmListener(this, position))
                .show();
        // The click counts as handled once the dialog is shown.
        return true;
    }
}
