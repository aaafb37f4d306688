package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes what it was given: kind 5 dismisses a dialog, other kinds finish an activity.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            ((Dialog) target).dismiss();
        } else {
            ((Activity) target).finish();
        }
    }
}
