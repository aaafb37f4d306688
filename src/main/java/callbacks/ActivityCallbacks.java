package callbacks;

import com.google.android.gms.internal.measurement.H1_2;

/**
 * The exit dialog's holder, handed to what runs after the exit ad.
 */
public final class ActivityCallbacks {
    public final H1_2 holder;

    public ActivityCallbacks(H1_2 holder) {
        this.holder = holder;
    }
}
