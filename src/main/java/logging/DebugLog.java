/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package logging;

import android.util.Log;

/**
 * The app's debug logger.
 */
public final class DebugLog {
    public static final String TAG = "TikTokDownloader";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
