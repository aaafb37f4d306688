/* Stand-in for the User Messaging Platform consent SDK (not served here): the update's success
 * listener. As consent is not required, no form is shown and consent counts as gathered. */
package callbacks;

import android.app.Activity;

import app.transport.ActionDispatcher;

public final class ConsentCallback {
    public final Activity activity;
    public final int kind;
    public final ActionDispatcher dispatcher;

    public ConsentCallback(Activity activity, int kind, ActionDispatcher dispatcher) {
        this.activity = activity;
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    public void onConsentInfoUpdateSuccess() {
        dispatcher.onConsentGathered(null);
    }
}
