/*
 * Binds a layout with three plain views and no includes. It tracks a single dirty flag that
 * invalidateAll sets to 1 and executeBindings resets to 0.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingComponent;

public final class RootLayoutBindingImpl extends RootLayoutBindingBase {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // Indices 1 to 3 are unique and contiguous. There is no IncludedLayouts table because
        // nothing is included.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.splash_title, 1);
        VIEW_IDS.put(R.id.splash_animation, 2);
        VIEW_IDS.put(R.id.splash_version, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the synchronized block, so the rebind is requested without holding this
        // object's lock.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public RootLayoutBindingImpl(BindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }
}
