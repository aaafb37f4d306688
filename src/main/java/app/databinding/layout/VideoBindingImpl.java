/*
 * Concrete video binding whose pending state combines its own dirty flag with the nested banner's.
 * Invalidation and flushing reach both, and the pending check falls through to the banner when the
 * own flag is clear.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import app.work.data.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import binding.BindingComponent;

public final class VideoBindingImpl extends VideoBindingBase {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // 4 is one past the highest index assigned below (3): the banner include is at 1, and the
        // player and back icon are at 2 and 3.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"banner_ad_lay"}, new int[]{1}, new int[]{R.layout.banner_ad_lay});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.player_video, 2);
        VIEW_IDS.put(R.id.back_icon, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Example: right after executeBindings, both flags are 0 and this returns false.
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

    public VideoBindingImpl(BindingComponent bindingComponent, View root, ImageView imageView, BannerAdBinding bannerAd, VideoView videoView, RelativeLayout contentLayout) {
        super(bindingComponent, root, imageView, bannerAd, videoView, contentLayout);
    }
}
