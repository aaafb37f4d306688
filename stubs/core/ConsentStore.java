/* Stand-in for the User Messaging Platform consent SDK (not served here): where the consent
 * status is kept. */
package core;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences prefs;

    public ConsentStore(Context context) {
        this.prefs = context.getSharedPreferences("consent_info", 0);
    }
}
