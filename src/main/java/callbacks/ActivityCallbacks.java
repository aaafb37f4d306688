package callbacks;

import dialogs.DialogHolder;

/**
 * The exit dialog's holder, handed to what runs after the exit ad.
 */
public final class ActivityCallbacks {
    public final DialogHolder holder;

    public ActivityCallbacks(DialogHolder holder) {
        this.holder = holder;
    }
}
