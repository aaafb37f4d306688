/* Stand-in for the Play services Tasks API under the names the app calls (tasks.PendingTask and its
 * listeners; the play-services-tasks in the build serves firebase-messaging, not these names): a
 * result that completes once, with listeners run on their executors and continuations chained on
 * success. */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PendingTask {
    public final List<CompletionEntry> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }

    public void setResult(Object value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        flushIfComplete();
    }

    public void setException(Exception e) {
        synchronized (this) {
            complete = true;
            error = e;
        }
        flushIfComplete();
    }

    /** Runs, once each, the listeners added so far if the task has completed. */
    public void flushIfComplete() {
        List<CompletionEntry> due;
        synchronized (this) {
            if (!complete) {
                return;
            }
            due = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionEntry entry : due) {
            entry.dispatch(this);
        }
    }

    /** The continuation's task, or its value, completes the returned task. */
    public PendingTask thenTask(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        listeners.add(new CompletionEntry(executor, task -> {
            try {
                follow(continuation.getToken(task), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        flushIfComplete();
        return next;
    }

    /** A failure passes on unchanged; a success runs the continuation. */
    public PendingTask onSuccessTask(Executor executor, TaskSuccessContinuation continuation) {
        PendingTask next = new PendingTask();
        listeners.add(new CompletionEntry(executor, task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            try {
                follow(continuation.continueOnSuccess(task.getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        flushIfComplete();
        return next;
    }

    private static void follow(Object value, PendingTask next) {
        if (value instanceof PendingTask) {
            ((PendingTask) value).listeners.add(new CompletionEntry(Runnable::run, done -> {
                if (done.isSuccessful()) {
                    next.setResult(done.getResult());
                } else {
                    next.setException(done.getException());
                }
            }));
            ((PendingTask) value).flushIfComplete();
        } else {
            next.setResult(value);
        }
    }
}
