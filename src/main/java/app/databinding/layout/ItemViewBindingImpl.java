/*
 * Ties the item layout's pending state to its nested banner binding. invalidateAll marks both
 * dirty and requests a rebind, and executeBindings clears its own flag and then flushes the
 * banner. hasPendingBindings reports true if either one is dirty.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import app.work.data.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingComponent;

public final class ItemViewBindingImpl extends ItemViewBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // 11 is one past the highest index assigned here (10); ids 2 to 10 follow the banner
        // include at 1 without gaps.
        INCLUDES = new IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"banner_ad_lay"}, new int[]{1}, new int[]{R.layout.banner_ad_lay});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header, 2);
        VIEW_IDS.put(R.id.back_icon, 3);
        VIEW_IDS.put(R.id.about_block_1, 4);
        VIEW_IDS.put(R.id.about_version, 5);
        VIEW_IDS.put(R.id.about_block_2, 6);
        VIEW_IDS.put(R.id.about_image_1, 7);
        VIEW_IDS.put(R.id.about_image_2, 8);
        VIEW_IDS.put(R.id.about_image_3, 9);
        VIEW_IDS.put(R.id.about_name, 10);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return bannerAd.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 here, rather than the 1 used by the include's own class; hasPendingBindings only
            // tests for nonzero, so any nonzero value reads as pending.
            dirtyFlags = 2L;
        }
        bannerAd.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The lock covers only this flag; bannerAd.executePendingBindings runs after it is
        // released.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        bannerAd.executePendingBindings();
    }

    public ItemViewBindingImpl(BindingComponent bindingComponent, View root, TextView titleText, ImageView iconImage, BannerAdBinding bannerAd, RelativeLayout contentLayout) {
        super(bindingComponent, root, titleText, iconImage, bannerAd, contentLayout);
    }
}
