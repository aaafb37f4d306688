/*
 * Keeps at most one ten-minute timeout per work id. startTimer clears any older entry, then
 * records a new WrkTimerRunnable and its listener in two maps under one lock. It posts the
 * runnable to the clock's Handler with a delay of 10 × 60,000 = 600,000 ms. stopTimer drops both
 * map entries, so when that runnable later runs it finds no entry of its own and only logs.
 */
package app.work;

import android.os.Handler;

import app.work.data.WorkId;
import helpers.ViewHolderFactory;
import logging.Logger;

import java.util.HashMap;
import java.util.Map;

public final class WorkTimer {

    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final Map<WorkId, WrkTimerRunnable> timeouts = new HashMap<WorkId, WrkTimerRunnable>();
    public final Map<WorkId, TimeoutListener> listeners = new HashMap<WorkId, TimeoutListener>();
    public final Object lock = new Object();
    public final ViewHolderFactory clock;

    public WorkTimer(
            ViewHolderFactory clock) {
        this.clock = clock;
    }

    public void startTimer(
            WorkId workSpecId,
            TimeoutListener listener) {
        synchronized (lock) {
            Logger.get().debug(TAG, ("Starting timer for " + workSpecId));
            // Clearing first leaves only the newest runnable registered, so an older one for the
            // same id fails its remove(id, this) check when it runs.
            stopTimer(workSpecId);
            WrkTimerRunnable wrkTimerRunnable = new WrkTimerRunnable(this, workSpecId);
            timeouts.put(workSpecId, wrkTimerRunnable);
            listeners.put(workSpecId, listener);
            ((Handler) clock.handler).postDelayed(
                    wrkTimerRunnable,
                    10 * 60_000L);
        }
    }

    public void stopTimer(WorkId workSpecId) {
        synchronized (lock) {
            WrkTimerRunnable wrkTimerRunnable = timeouts.remove(workSpecId);
            if (wrkTimerRunnable != null) {
                Logger.get().debug(TAG, ("Stopping timer for " + workSpecId));
                listeners.remove(workSpecId);
            }
        }
    }
}
