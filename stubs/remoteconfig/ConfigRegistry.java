/* Stand-in for Firebase Remote Config (not served here): the registry of config instances. */
package remoteconfig;

import android.content.Context;

public final class ConfigRegistry {
    private final Context context;
    private RemoteConfig instance;

    public ConfigRegistry(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig defaultInstance() {
        if (instance == null) {
            instance = new RemoteConfig(context);
        }
        return instance;
    }
}
