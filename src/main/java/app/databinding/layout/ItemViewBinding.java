/*
 * Abstract holder for a title, an icon, a content container and the nested banner binding. All are
 * assigned once in the constructor, and the subclass decides when they are rebound.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingComponent;
import binding.BindingInflater;

public abstract class ItemViewBinding extends BindingInflater {
    public static final int ROOT_INDEX = 0;

    public final TextView titleText;
    public final ImageView iconImage;
    public final BannerAdBinding bannerAd;
    public final RelativeLayout contentLayout;

    public ItemViewBinding(BindingComponent bindingComponent, View root, TextView titleText, ImageView iconImage, BannerAdBinding bannerAd, RelativeLayout contentLayout) {
        // Passes 1, as the other bases that hold one nested banner binding do.
        super(bindingComponent, root, 1);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bannerAd = bannerAd;
        this.contentLayout = contentLayout;
    }
}
