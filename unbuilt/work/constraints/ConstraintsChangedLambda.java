/*
 * Suspend lambda of two arguments that logs a debug line naming the work record and finishes at
 * once. invoke casts the first argument, creates a fresh instance bound to the second as its
 * completion, and runs that instance's single step synchronously before returning Done.
 */
package work.constraints;

import app.work.data.WorkRecord;
import continuations.Resumable;
import core.Done;
import coroutines.SuspendBlock;
import results.ResultChecks;
import state.ConstraintsState;
import workcore.Logger;

import kotlin.jvm.functions.Function2;

public final class ConstraintsChangedLambda extends SuspendBlock implements Function2 {

    public final WorkRecord workRecord;

    public ConstraintsChangedLambda(WorkRecord workRecord, Resumable completion) {
        super(2, completion);
        this.workRecord = workRecord;
    }

    @Override
    public final Resumable create(Resumable completion, Object obj) {
        return new ConstraintsChangedLambda(this.workRecord, completion);
    }

    @Override
    public final Object resumeStep(Object obj) {
        // Called first, so if it throws on obj, the log line below is skipped.
        ResultChecks.throwIfFailure(obj);
        String tag = ConstraintsTracking.TAG;
        Logger.get().debug(tag, "Constraints changed for " + this.workRecord);
        return Done.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConstraintsState state = (ConstraintsState) obj;
        ConstraintsChangedLambda constraintsChangedLambda = (ConstraintsChangedLambda) create((Resumable) obj2, state);
        Done done = Done.INSTANCE;
        constraintsChangedLambda.resumeStep(done);
        return done;
    }
}
