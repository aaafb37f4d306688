/* Stand-in for the User Messaging Platform consent SDK (not served here): one consent information
 * update. No consent service is here: the update succeeds with consent not required, so the failure
 * listener is never called. */
package tasks;

import android.app.Activity;

import app.transport.ActionDispatcher;
import callbacks.ConsentCallback;
import core.AdsCore;
import core.TaskRunner;
import params.RequestParameters;

public final class ConsentRequest implements Runnable {
    public final TaskRunner runner;
    public final Activity activity;
    public final RequestParameters parameters;
    public final ConsentCallback callback;

    public ConsentRequest(TaskRunner runner, Activity activity, RequestParameters parameters, ConsentCallback callback, ActionDispatcher failureListener) {
        this.runner = runner;
        this.activity = activity;
        this.parameters = parameters;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdsCore core = runner.core;
        core.store.prefs.edit()
                .putString("consent_status", "NOT_REQUIRED")
                .putString("privacy_options_requirement_status", "NOT_REQUIRED")
                .apply();
        callback.onConsentInfoUpdateSuccess();
    }
}
