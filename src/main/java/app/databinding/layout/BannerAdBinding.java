/*
 * Binding for a layout with no bound expressions. A single dirty flag records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it. The root LinearLayout is kept as a
 * final field.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.LinearLayout;

import binding.BindingComponent;
import binding.BindingInflater;

public final class BannerAdBinding extends BindingInflater {
    /**
     * Nonzero means a rebind is pending; every read and write of it happens under this object's
     * monitor.
     */
    public long dirtyFlags;

    public final LinearLayout rootLinearLayout;

    public BannerAdBinding(BindingComponent bindingComponent, View root, LinearLayout rootLinearLayout) {
        super(bindingComponent, root, 0);
        this.rootLinearLayout = rootLinearLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            // Marks the binding dirty before requesting a rebind; executeBindings only clears the
            // flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
