/*
 * Logs FFmpeg errors with their stack trace under one tag while the static enabled switch is on.
 */
package unnamed;

import android.util.Log;

/**
 * The FFmpeg wrapper's log.
 */
public final class LogHelper {
    public static final String TAG = "FFmpeg";
    public static boolean enabled = true;

    public static void error(String message, Throwable error) {
        if (enabled) {
            Log.e(TAG, message, error);
        }
    }
}
