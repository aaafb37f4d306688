/*
 * Abstract holder for a layout's view references, including the nested banner binding. They are
 * assigned once in the constructor and never reassigned, and subclasses supply the dirty-flag
 * logic.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import binding.BindingComponent;
import binding.BindingInflater;

import com.nambimobile.widgets.efab.FabOption;

public abstract class FabMenuBindingBase extends BindingInflater {
    public static final int ROOT_INDEX = 0;

    public final ImageView imageView;
    public final BannerAdBinding bannerAd;
    public final FabOption fabOne;
    public final FabOption fabTwo;
    public final RelativeLayout fabContainer;
    public final FabOption fabThree;

    public FabMenuBindingBase(BindingComponent bindingComponent, View root, ImageView imageView, BannerAdBinding bannerAd, FabOption fabOne, FabOption fabTwo, RelativeLayout fabContainer, FabOption fabThree) {
        // Passes 1 as the third base argument, where the classes here that hold no nested binding
        // pass 0.
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.bannerAd = bannerAd;
        this.fabOne = fabOne;
        this.fabTwo = fabTwo;
        this.fabContainer = fabContainer;
        this.fabThree = fabThree;
    }
}
