/*
 * Keeps the drawer screen and its two nested bindings, banner and menu drawer, in step. Each of
 * hasPendingBindings, invalidateAll and executeBindings handles its own flag first, then the
 * banner, then the menu drawer. Static tables assign fixed indices to both includes and to the
 * plain views.
 */
package app.databinding.layout;

import com.elbedex.tiktok.nowatermark.R;
import app.work.data.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import binding.BindingComponent;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;

public final class MainNavBindingImpl extends MainNavBindingBase {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // 17 is one past the highest index assigned below (16).
        INCLUDES = new IncludedLayouts(17);
        // The two includes take slots 3 and 4 under keys 1 and 2, so the plain view ids start at 5
        // and run to 16 without gaps.
        INCLUDES.setIncludes(1, new String[]{"banner_ad_lay"}, new int[]{3}, new int[]{R.layout.banner_ad_lay});
        INCLUDES.setIncludes(2, new String[]{"menu_drawer"}, new int[]{4}, new int[]{R.layout.menu_drawer});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header, 5);
        VIEW_IDS.put(R.id.menu_open, 6);
        VIEW_IDS.put(R.id.title_text, 7);
        VIEW_IDS.put(R.id.header_logo, 8);
        VIEW_IDS.put(R.id.view_pager, 9);
        VIEW_IDS.put(R.id.tab_bar, 10);
        VIEW_IDS.put(R.id.tab_download, 11);
        VIEW_IDS.put(R.id.tab_home, 12);
        VIEW_IDS.put(R.id.tab_videos, 13);
        VIEW_IDS.put(R.id.tab_rate, 14);
        VIEW_IDS.put(R.id.tab_tools, 15);
        VIEW_IDS.put(R.id.tab_search, 16);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks short-circuit in order: the own flag, then bannerAd, then menuDrawer. menuDrawer
        // is asked only when both earlier checks are false. Example: own flag 0, banner clean and
        // menu drawer invalidated gives true from the last line.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (bannerAd.hasPendingBindings()) {
            return true;
        }
        return menuDrawer.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 here, where the single-include bindings use 2; any nonzero value counts as
            // pending.
            dirtyFlags = 4L;
        }
        bannerAd.invalidateAll();
        menuDrawer.invalidateAll();
        // Requested only after both children have been marked dirty.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        bannerAd.executePendingBindings();
        menuDrawer.executePendingBindings();
    }

    public MainNavBindingImpl(BindingComponent bindingComponent, View root, Advance3DDrawerLayout drawerLayout, ImageView menuButton, ImageView searchButton, BannerAdBinding bannerAd, ImageView shareButton, ImageView rateButton, ImageView moreButton, ImageView homeButton, ImageView closeButton, LinearRowsBinding menuDrawer, NavigationView navigationView, TextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, drawerLayout, menuButton, searchButton, bannerAd, shareButton, rateButton, moreButton, homeButton, closeButton, menuDrawer, navigationView, titleText, viewPager);
    }
}
