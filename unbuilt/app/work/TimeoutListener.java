/*
 * WrkTimerRunnable calls this once when a still-registered timer expires.
 */
package app.work;

import app.work.data.WorkId;

public interface TimeoutListener {
    void onTimeout(WorkId id);
}
