package holders;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

/**
 * Kind 7: once Remote Config is fetched and activated, the splash's API request (owner) runs.
 * Kind 12: the remove-ads screen (owner) that a restore reports to.
 */
public final class IndexedHolder implements TaskCompleteListener {
    public final Object owner;
    public final int kind;
    public final Object second;

    public IndexedHolder(Object owner, int kind, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onComplete(PendingTask task) {
        ((ApiRequest) owner).execute();
    }
}
