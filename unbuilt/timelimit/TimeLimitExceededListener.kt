/*
 * Reports an exceeded time limit for a work spec. It logs the spec passed to the callback, then
 * hands its own stored WorkSpecId and a fixed -512 to the processor.
 */
package timelimit

import app.work.TimeoutListener
import app.work.data.WorkSpec
import com.google.android.gms.internal.measurement.H1_2
import core.WorkSpecId
import support.Logger

/**
 * A listener for when the execution times out.
 */
class TimeLimitExceededListener(
    @JvmField val processor: H1_2,
    @JvmField val workSpecId: WorkSpecId
) : TimeoutListener {

    override fun onTimeout(workSpec: WorkSpec) {
        Logger.get().log(TAG, "WorkSpec time limit exceeded $workSpec")
        processor.s(workSpecId, -512)
    }

    companion object {
        @JvmField
        val TAG: String = Logger.tag("WrkTimeLimitExceededLstnr")
    }
}
