/*
 * Concrete row binding whose only runtime state is a dirty-flag word. invalidateAll sets it to 1
 * and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it
 * is nonzero, all under this object's monitor.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import binding.BindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class LinearRowsBindingImpl extends LinearRowsBinding {
    /**
     * Eight ids map to slots 2 through 9, and the numeric suffixes do not follow slot order
     * (linearLayout0 is slot 8), so look slots up here rather than inferring them from the names.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.linearLayout1, 2);
        idToIndex.put(R.id.linearLayout3, 3);
        idToIndex.put(R.id.linearLayout2, 4);
        idToIndex.put(R.id.linearLayout5, 5);
        idToIndex.put(R.id.linearLayout4, 6);
        idToIndex.put(R.id.linearLayout7, 7);
        idToIndex.put(R.id.linearLayout0, 8);
        idToIndex.put(R.id.linearLayout6, 9);
    }

    /**
     * Guarded by this object's monitor in every method below.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 1 is the only bit used here.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public LinearRowsBindingImpl(BindingComponent bindingComponent, View root_, LinearLayout rowOne,
                                 LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, RelativeLayout rowRelative,
                                 LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight) {
        super(bindingComponent, root_, rowOne, rowTwo, rowThree, rowFour, rowRelative, rowFive, rowSix, rowSeven, rowEight);
    }
}
