/*
 * Shows a short Toast; call it on a Looper thread, normally the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * A short message on screen.
 */
public final class MessageUtils {
    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
