package app.work.data;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Kind 5: the end of a native ad load, where a failure hides the ad's container. Kind 21: the
 * product (primary) and offer token (secondary) of a purchase flow.
 */
public final class AdLoadCallback {
    public final Activity activity;
    public final int kind;
    public final FrameLayout container;
    public Object primary;
    public String secondary;

    public AdLoadCallback(int kind, boolean flag) {
        this.activity = null;
        this.kind = kind;
        this.container = null;
    }

    public AdLoadCallback(Activity activity, int kind, FrameLayout container) {
        this.activity = activity;
        this.kind = kind;
        this.container = container;
    }

    public void onComplete() {
        container.setVisibility(View.GONE);
    }

    public void onLoadFailed() {
        container.setVisibility(View.GONE);
    }
}
