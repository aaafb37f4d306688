/* Stand-in for the Play services Tasks API, under the names the app calls: Tasks.call and Tasks.forResult. */
package app.transport;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.PendingTask;

public final class Toolkit {
    public static PendingTask completed(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    public static PendingTask callOn(Executor executor, Callable<?> callable) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
