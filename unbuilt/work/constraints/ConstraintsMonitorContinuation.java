/*
 * Suspension frame for ConstraintsMonitor.observe that keeps the monitor, the resumed value and
 * the state label. Resuming re-enters observe on that same monitor, passing this frame.
 */
package work.constraints;

import continuations.Resumable;
import coroutines.ContinuationFrame;

public final class ConstraintsMonitorContinuation extends ContinuationFrame {

    public final ConstraintsMonitor monitor;

    public int label;

    public Object result;

    public ConstraintsMonitorContinuation(ConstraintsMonitor monitor, Resumable completion) {
        super(completion);
        this.monitor = monitor;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.monitor.observe(null, this);
    }
}
