/* Stand-in for Firebase Remote Config (not served here): the fetch. No config backend is here, so
 * it ends with nothing new fetched. */
package app.transport;

import java.util.Map;

import configdata.ConfigFetcher;
import tasks.PendingTask;
import tasks.TaskContinuation;

public final class FetchStep implements TaskContinuation {
    public final ConfigFetcher fetcher;
    public final long minimumInterval;
    public final Map<String, String> headers;

    public FetchStep(ConfigFetcher fetcher, long minimumInterval, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Object getToken(PendingTask cached) {
        return Toolkit.completed(null);
    }
}
