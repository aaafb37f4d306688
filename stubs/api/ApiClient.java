/* Stand-in for the app's backend API client: that server can't be had here, so every call ends in
 * its failure callback and the app goes on with its stored settings. */
package api;

import android.content.Context;

import logging.DebugLog;

public final class ApiClient {
    public interface ResultCallback {
        void onResult(boolean success, String body);
    }

    public final int kind;

    public ApiClient(int kind) {
        this.kind = kind;
    }

    public static void trace(Context context, String method) {
        DebugLog.log("callAPI method: " + method);
    }

    public static void handleOffline(Context context) {
        DebugLog.log("callAPI skipped: no network");
    }

    public void call(Context context, String method, ResultCallback callback) {
        callback.onResult(false, "API server not available");
    }
}
