/* Stand-in for Firebase's app and component registry under the names the app calls (core.AppRoot;
 * the firebase-common in the build serves firebase-messaging, not this name): holds the app's
 * context and hands out the Remote Config registry. */
package core;

import android.content.Context;

import remoteconfig.ConfigRegistry;

public final class AppRoot {
    private static AppRoot defaultApp;

    private final ConfigRegistry configRegistry;

    private AppRoot(Context context) {
        this.configRegistry = new ConfigRegistry(context);
    }

    public static synchronized void initialize(Context context) {
        if (defaultApp == null) {
            defaultApp = new AppRoot(context.getApplicationContext());
        }
    }

    public static synchronized AppRoot getDefault() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default app is not initialized");
        }
        return defaultApp;
    }

    public Object getComponent(Class<?> type) {
        if (type == ConfigRegistry.class) {
            return configRegistry;
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
