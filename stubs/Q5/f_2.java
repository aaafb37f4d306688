/* Stand-in for Alerter (not served here), under the name the app calls it by: the alert being
 * built, and the window root it is shown on. */
package Q5;

import android.view.ViewGroup;

import com.tapadoo.alerter.Alert;

import java.lang.ref.WeakReference;

public final class f_2 {
    public static WeakReference<ViewGroup> b;

    public Alert a;
}
