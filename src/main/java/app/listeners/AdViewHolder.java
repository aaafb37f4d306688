/*
 * Footer row holder for a mode-0 VideoListAdapter, which sets adCard and then hides it.
 */
package app.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public CardView adCard;


    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
