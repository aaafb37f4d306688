package app.work.data;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The end of a native ad load: a failure hides the ad's container.
 */
public final class AdLoadCallback {
    public final Activity activity;
    public final int kind;
    public final FrameLayout container;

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
