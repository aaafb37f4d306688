/* Stand-in for Alerter (not served here), under the name the app calls it by: removes an alert
 * from its parent once it has faded out. */
package Q5;

import android.view.ViewGroup;

import com.tapadoo.alerter.Alert;

public final class d_2 implements Runnable {
    public final Alert alert;
    public final int kind;

    public d_2(Alert alert, int kind) {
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
