/* Stand-in for the User Messaging Platform consent SDK (not served here): the shared consent
 * manager. The consent update always succeeds, consent is not required and ads may be requested. */
package ads;

import android.content.Context;

import core.AdsCore;

public final class AdManager {
    public static AdManager instance;

    public final Object core;

    public AdManager(Context context) {
        this.core = new AdsCore(context);
    }
}
