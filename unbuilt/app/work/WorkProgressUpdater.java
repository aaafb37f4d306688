/*
 * Stores the WorkDatabase and TaskExecutor passed to its constructor, along with a log tag built
 * by Logger.tagWithPrefix; no other behaviour is defined.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;
import logging.Logger;

public final class WorkProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public final TaskExecutor progressTracker;
    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            TaskExecutor workTaskExecutor) {
        this.workDatabase = workDatabase;
        this.progressTracker = workTaskExecutor;
    }
}
