/* Stand-in for the Play services Tasks API, under the names the app calls: a completion listener and the
 * executor it runs on. */
package tasks;

import java.util.concurrent.Executor;

public final class CompletionEntry {
    public final Executor executor;
    public final TaskCompleteListener listener;

    public CompletionEntry(Executor executor, TaskCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void dispatch(PendingTask task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
