/*
 * Banner row holder for a mode-1 VideoListAdapter, which sets adContainer and shows a native ad.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;

    public FrameHolder(View rowView) {
        super(rowView);
    }
}
