/*
 * Frame that keeps the result and label of a suspended ConstraintsTracking.track call. On resume
 * it stores the value and calls track again with this frame.
 */
package work.constraints;

import continuations.Resumable;
import coroutines.ContinuationFrame;

public final class ConstraintsFlowContinuation extends ContinuationFrame {

    public Object result;

    public int label;

    public ConstraintsFlowContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return ConstraintsTracking.track(null, null, this);
    }
}
