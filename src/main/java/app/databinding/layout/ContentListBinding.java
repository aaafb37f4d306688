/*
 * Binds a list screen whose root holds two included sub-layouts, a loader and an empty-state view,
 * alongside the button, container and list it inherits. The static tables place the includes and
 * two extra view ids in the binding's slot indices. The instance methods keep one dirty-flag word
 * and forward every execute, pending check and invalidation to both included bindings, so the
 * whole tree refreshes together.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import binding.BindingComponent;

import app.work.data.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContentListBinding extends ListFabBinding {
    /**
     * Five slots in all: slot 0 is the parent that holds the includes, which take slots 1 and 2
     * with the matching layout resources. The name, index and layout arrays are parallel, so an
     * entry added to one must be added to all three.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(
                0,
                new String[]{
                        "content_loader_lay", "content_empty_lay"
                },
                new int[]{1, 2},
                new int[]{
                        R.layout.content_loader_lay, R.layout.content_empty_lay
                }
        );
        // Ids for views outside the includes, placed at slots 3 and 4 after the include slots.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.farmerSelectedImage, 3);
        viewIdToIndex.put(R.id.scratchCardView, 4);
    }

    /**
     * Bit mask of pending changes, guarded by this object's monitor in the methods below; zero
     * means nothing is pending here.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, then the includes are flushed, empty-state before loader;
            // this binding has no variables of its own, so flushing the includes is the rest of
            // the work.
            dirtyFlags = 0L;
        }
        contentEmpty.executePendingBindings();
        contentLoader.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked under the lock first; the includes are asked only
            // if that flag is zero, so a pending change in either child still makes this return
            // true.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (contentEmpty.hasPendingBindings()) return true;
        if (contentLoader.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4L sets bit 2, the only bit this class uses; any nonzero value keeps
            // hasPendingBindings true until executeBindings resets it to 0.
            dirtyFlags = 4L;
        }
        contentEmpty.invalidateAll();
        contentLoader.invalidateAll();
        // Flags are set and both includes are invalidated before the rebind is requested.
        requestRebind();
    }

    public ContentListBinding(BindingComponent bindingComponent, View root_,
                              RelativeContentBinding contentLoader,
                              DrawerContentBinding contentEmpty,
                              FloatingActionButton fab, RelativeLayout container, RecyclerView recyclerView) {
        // The parent class stores every view; this constructor adds no state of its own.
        super(bindingComponent, root_, contentLoader, contentEmpty, fab, container, recyclerView);
    }
}
