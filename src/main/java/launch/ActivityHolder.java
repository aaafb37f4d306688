package launch;

import android.app.Activity;

/**
 * The screen an event goes back to.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
