/*
 * Concrete binding that keeps a dirty flag for its own views and passes every invalidation and
 * flush on to the nested banner binding. Its pending check falls through to the banner when its
 * own flag is clear. Static tables give the include and the plain views fixed indices.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import app.work.data.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import binding.BindingComponent;

import com.nambimobile.widgets.efab.FabOption;

public final class FabMenuBindingImpl extends FabMenuBindingBase {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // 7 is one more than the highest index assigned below (6), covering the banner include at
        // 1 and the view ids at 2 to 6.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"banner_ad_lay"}, new int[]{1}, new int[]{R.layout.banner_ad_lay});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_pager, 2);
        VIEW_IDS.put(R.id.back_icon, 3);
        VIEW_IDS.put(R.id.fab_share, 4);
        VIEW_IDS.put(R.id.fab_delete, 5);
        VIEW_IDS.put(R.id.fab_tiktok, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the own flag is clear. For example, after bannerAd.invalidateAll
        // alone, this returns true through the child.
        return bannerAd.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        bannerAd.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        bannerAd.executePendingBindings();
    }

    public FabMenuBindingImpl(BindingComponent bindingComponent, View root, ImageView imageView, BannerAdBinding bannerAd, FabOption fabOne, FabOption fabTwo, RelativeLayout fabContainer, FabOption fabThree) {
        super(bindingComponent, root, imageView, bannerAd, fabOne, fabTwo, fabContainer, fabThree);
    }
}
