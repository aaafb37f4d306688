/*
 * Tracks pending rebinds for a layout with a RelativeLayout root and nothing bound to it.
 * invalidateAll sets one dirty flag and requests a rebind, and executeBindings only clears that
 * flag.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingComponent;
import binding.BindingInflater;

public final class DrawerContentBinding extends BindingInflater {
    /**
     * Read and written only inside synchronized(this), so hasPendingBindings sees the latest value
     * set from any thread.
     */
    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    public DrawerContentBinding(BindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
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
