package holders;

import android.app.Activity;

import com.bumptech.glide.e_2;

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
            e_2.f("callAPI getDevice success: " + success + " " + body);
            activity.runOnUiThread(action);
        });
    }
}
