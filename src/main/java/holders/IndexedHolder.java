package holders;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

/**
 * Kind 7: once Remote Config is fetched and activated, the splash's API request runs.
 */
public final class IndexedHolder implements TaskCompleteListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public IndexedHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onComplete(PendingTask task) {
        ((ApiRequest) first).execute();
    }
}
