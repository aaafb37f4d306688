/* Stand-in for Firebase Remote Config (not served here): applies the settings (kind 3), keeping
 * the minimum fetch interval. */
package work;

import java.util.concurrent.Callable;

import configsettings.SettingsBuilder;
import remoteconfig.RemoteConfig;

public final class IndexedCallable implements Callable<Object> {
    public final RemoteConfig remoteConfig;
    public final int kind;
    public final SettingsBuilder settings;

    public IndexedCallable(RemoteConfig remoteConfig, int kind, SettingsBuilder settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.fetcher.metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.seconds).apply();
        return null;
    }
}
