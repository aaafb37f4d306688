/* Stand-in for Firebase Remote Config (not served here): steps that pass a result on. */
package firebase;

import app.transport.Toolkit;
import tasks.PendingTask;
import tasks.TaskSuccessContinuation;

public final class ConfigSteps implements TaskSuccessContinuation {
    public final int kind;

    public ConfigSteps(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask continueOnSuccess(Object result) {
        return Toolkit.completed(result);
    }
}
