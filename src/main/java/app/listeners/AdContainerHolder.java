/*
 * Row holder for banner rows in a mode-0 VideoListAdapter, which assigns adContainer and loads a
 * native ad into it.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AdContainerHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;

    public AdContainerHolder(View itemView) {
        super(itemView);
    }
}
