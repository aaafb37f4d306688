package holders;

import android.app.Activity;

import logging.DebugLog;

import api.ApiClient;

/**
 * The splash's device call to the app's API; whatever it answers, the splash action runs next.
 */
public final class ApiRequest {
    public final ApiClient client;
    public final Activity activity;
    public final Runnable action;

    public ApiRequest(ApiClient client, Activity activity, Runnable action) {
        this.client = client;
        this.activity = activity;
        this.action = action;
    }

    public void execute() {
        client.call(activity, "getDevice", (success, body) -> {
            DebugLog.log("callAPI getDevice success: " + success + " " + body);
            activity.runOnUiThread(action);
        });
    }
}
