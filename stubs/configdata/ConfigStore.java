/* Stand-in for Firebase Remote Config (not served here): an in-memory cache of one snapshot. */
package configdata;

import app.transport.Toolkit;
import tasks.PendingTask;

public final class ConfigStore {
    private ConfigSnapshot snapshot;

    public synchronized ConfigSnapshot current() {
        return snapshot;
    }

    public synchronized PendingTask put(ConfigSnapshot value) {
        snapshot = value;
        return Toolkit.completed(value);
    }

    public synchronized PendingTask get() {
        return Toolkit.completed(snapshot);
    }
}
