/*
 * Binds each ProductInfo in products to a row showing its title and a type label. A row tap goes
 * to clickListener with the row's current adapter position. The list is held by reference, so the
 * rows follow the caller's list once the adapter is notified of changes.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedex.tiktok.nowatermark.R;

import java.util.List;

import billingapi.ProductInfo;
import listeners.ItemClickListener;

/**
 * The purchase screens' product rows; a tap goes to the screen's onItemClick.
 */
public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
    public static final class ProductHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public ProductHolder(View view) {
            super(view);
            title = view.findViewById(R.id.product_title);
            detail = view.findViewById(R.id.product_detail);
        }
    }

    /**
     * A raw list; each bind casts its entries to ProductInfo.
     */
    public final List products;
    public final ItemClickListener clickListener;

    public ProductAdapter(List products, ItemClickListener clickListener) {
        this.products = products;
        this.clickListener = clickListener;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductInfo product = (ProductInfo) products.get(position);
        holder.title.setText(product.title);
        // Only productType "subs" is labelled as a subscription; any other type, such as "inapp",
        // reads as a one-time purchase.
        holder.detail.setText("subs".equals(product.productType) ? "Subscription" : "One-time purchase");
        // The position is read at tap time, not captured at bind, so it stays correct after rows
        // move; it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
