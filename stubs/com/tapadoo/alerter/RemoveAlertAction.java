/* Stand-in for Alerter (not served here): removes an alert from its parent once it has faded
 * out. */
package com.tapadoo.alerter;

import android.view.ViewGroup;

public final class RemoveAlertAction implements Runnable {
    public final Alert alert;
    public final int kind;

    public RemoveAlertAction(Alert alert, int kind) {
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
    }
}
