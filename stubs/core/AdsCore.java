/* Stand-in for the User Messaging Platform consent SDK (not served here): the consent information.
 * The consent update always succeeds, consent is not required and ads may be requested. */
package core;

import android.content.Context;

public final class AdsCore {
    public final Object lock = new Object();
    public boolean started;
    public final TaskRunner runner = new TaskRunner(this);
    public final ConsentStore store;

    public AdsCore(Context context) {
        this.store = new ConsentStore(context);
    }

    /** Ads may be requested once the consent status is known and consent is not required. */
    public boolean canShowAds() {
        return "NOT_REQUIRED".equals(store.prefs.getString("consent_status", "UNKNOWN"));
    }
}
