/*
 * Abstract holder for a drawer screen's views: a drawer layout, a navigation view, a pager, title
 * text and a set of image buttons. It also holds two nested bindings, the banner and the menu
 * drawer. Every reference is final and set in the constructor, so subclasses only add the
 * pending-state logic.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import binding.BindingComponent;
import binding.BindingInflater;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;

public abstract class MainNavBindingBase extends BindingInflater {
    public static final int ROOT_INDEX = 0;

    public final Advance3DDrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final ImageView searchButton;
    public final BannerAdBinding bannerAd;
    public final ImageView shareButton;
    public final ImageView rateButton;
    public final ImageView moreButton;
    public final ImageView homeButton;
    public final ImageView closeButton;
    /**
     * The second nested binding; MainNavBindingImpl checks, invalidates and flushes it after
     * bannerAd.
     */
    public final LinearRowsBinding menuDrawer;
    public final NavigationView navigationView;
    public final TextView titleText;
    public final ViewPager viewPager;

    public MainNavBindingBase(BindingComponent bindingComponent, View root, Advance3DDrawerLayout drawerLayout, ImageView menuButton, ImageView searchButton, BannerAdBinding bannerAd, ImageView shareButton, ImageView rateButton, ImageView moreButton, ImageView homeButton, ImageView closeButton, LinearRowsBinding menuDrawer, NavigationView navigationView, TextView titleText, ViewPager viewPager) {
        // Passes 2, where the bases holding only the banner binding pass 1 and those with no
        // nested binding pass 0.
        super(bindingComponent, root, 2);
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.bannerAd = bannerAd;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.moreButton = moreButton;
        this.homeButton = homeButton;
        this.closeButton = closeButton;
        this.menuDrawer = menuDrawer;
        this.navigationView = navigationView;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
