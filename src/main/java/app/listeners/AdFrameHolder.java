/*
 * Row holder for FolderAdapter's ad rows; the adapter sets adContainer and shows a native ad
 * there.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AdFrameHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;


    public AdFrameHolder(View itemView) {
        super(itemView);
    }
}
