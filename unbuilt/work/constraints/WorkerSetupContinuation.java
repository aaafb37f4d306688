/*
 * Suspension frame for ConstraintTrackingWorker.b that keeps the worker, the last resumed value
 * and the label. On resume it calls b with the worker, three nulls and this frame.
 */
package work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import coroutines.ContinuationFrame;

public final class WorkerSetupContinuation extends ContinuationFrame {

    public final ConstraintTrackingWorker worker;

    public int label;

    public Object result;

    public WorkerSetupContinuation(ConstraintTrackingWorker worker, ContinuationFrame completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.b(this.worker, null, null, null, this);
    }
}
