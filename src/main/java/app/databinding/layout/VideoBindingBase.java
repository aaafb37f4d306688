/*
 * Abstract holder for a video screen's views (an image, a VideoView and a content container) plus
 * the nested banner binding. All are assigned once in the constructor.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import binding.BindingComponent;
import binding.BindingInflater;

public abstract class VideoBindingBase extends BindingInflater {
    public static final int ROOT_INDEX = 0;

    public final ImageView imageView;
    public final BannerAdBinding bannerAd;
    public final VideoView videoView;
    public final RelativeLayout contentLayout;

    public VideoBindingBase(BindingComponent bindingComponent, View root, ImageView imageView, BannerAdBinding bannerAd, VideoView videoView, RelativeLayout contentLayout) {
        // Passes 1, like the other bases that hold exactly one nested binding.
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.bannerAd = bannerAd;
        this.videoView = videoView;
        this.contentLayout = contentLayout;
    }
}
