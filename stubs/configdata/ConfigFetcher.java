/* Stand-in for Firebase Remote Config (not served here): the fetcher's settings and cache. No
 * config backend is here, so nothing is ever fetched. */
package configdata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetcher {
    public static final long[] BACKOFF_DURATIONS = {2L, 4L, 8L, 16L, 32L, 64L, 128L, 256L};
    public static final long DEFAULT_MIN_FETCH_INTERVAL = 43200L;

    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigStore fetchedCache = new ConfigStore();
    public final Executor executor;

    public ConfigFetcher(Context context, Executor executor) {
        this.metadata = new ConfigMetadata(context);
        this.executor = executor;
    }
}
