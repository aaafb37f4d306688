/* Stand-in for Firebase Remote Config (not served here). No config backend is here, so what is
 * activated is the defaults the app sets. */
package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import configdata.ConfigFetcher;
import configdata.ConfigSnapshot;
import configdata.ConfigStore;
import tasks.TaskThreads;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor = TaskThreads.MAIN;
    public final ConfigStore defaultsStore = new ConfigStore();
    public final ConfigStore activeStore = new ConfigStore();
    public final ConfigFetcher fetcher;

    public RemoteConfig(Context context) {
        this.context = context;
        this.fetcher = new ConfigFetcher(context, executor);
    }

    /** Makes the last fetched values active, or the defaults when nothing was fetched. */
    public boolean activate() {
        ConfigSnapshot fetched = fetcher.fetchedCache.current();
        ConfigSnapshot chosen = fetched != null ? fetched : defaultsStore.current();
        if (chosen == null || chosen == activeStore.current()) {
            return false;
        }
        activeStore.put(chosen);
        return true;
    }

}
