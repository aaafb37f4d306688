/* Stand-in for Alerter (not served here): the alert being built, and the window root it is shown
 * on. */
package com.tapadoo.alerter;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class Alerter {
    public static WeakReference<ViewGroup> decorView;

    public Alert alert;
}
