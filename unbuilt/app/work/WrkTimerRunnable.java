package app.work;

import app.work.data.WorkId;
import logging.Logger;

/**
 * Posted by WorkTimer and run after the delay.
 */
public final class WrkTimerRunnable implements Runnable {
    public final WorkTimer timer;
    public final WorkId workSpecId;

    public WrkTimerRunnable(WorkTimer timer,
                            WorkId workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        // Removing this run's own entry under the timer's lock decides whether it still counts; an
        // id already removed, or timed again by a newer run, only logs.
        synchronized (timer.lock) {
            if (timer.timeouts.remove(workSpecId, this)) {
                TimeoutListener listener = timer.listeners.remove(workSpecId);
                if (listener != null) {
                    listener.onTimeout(workSpecId);
                }
            } else {
                Logger.get().debug("WrkTimerRunnable",
                        ("Timer with " + workSpecId + " is already marked as complete."));
            }
        }
    }
}
