package gif;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The end of a banner load: when no banner can be had, the banner container is hidden.
 */
public final class GifDecoderContext {
    public Activity activity;
    public final int kind;
    public RelativeLayout container;

    public GifDecoderContext(Activity activity, int kind, RelativeLayout container) {
        this.activity = activity;
        this.kind = kind;
        this.container = container;
    }

    public void onFailed() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /** Drops the screen's views when no load will use this callback. */
    public void release() {
        activity = null;
        container = null;
    }
}
