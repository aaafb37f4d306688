/*
 * Suspension frame for ConstraintTrackingWorker.c that keeps the worker, the resumed value and the
 * label. Resuming passes the worker and this frame back to c.
 */
package work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import coroutines.ContinuationFrame;
import workcore.WorkUnit;

public final class WorkerConstraintContinuation extends ContinuationFrame {

    public final ConstraintTrackingWorker worker;

    public Object result;

    /**
     * Neither this field nor workUnit is set in this class, so both stay null unless assigned from
     * outside.
     */
    public ConstraintTrackingWorker trackedWorker;

    public WorkUnit workUnit;

    public int label;

    public WorkerConstraintContinuation(ConstraintTrackingWorker worker, ContinuationFrame completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, this);
    }
}
